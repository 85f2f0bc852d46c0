/*
 * Stand-in for the app's server, which is not available here: a small HTTP server (the JDK's own)
 * that answers the calls of app.cricket.core.api.ApiService from a JSON data file of matches
 * (stubs/matches.json). The file is read again on each request, so an edited score shows at the
 * app's next poll; "${server}" in it stands for this server's own URL.
 *
 *   mvn -q test-compile exec:java@server        (the URL is the build setting server.url)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StandInServer {

    private final HttpServer server;
    private final String url;
    private final Path dataFile;

    /** url: the server's root as the app knows it, for example http://127.0.0.1:18080/ */
    public StandInServer(String url, Path dataFile) throws IOException {
        URI uri = URI.create(url);
        this.url = url;
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(args[0], Paths.get(args[1]));
        System.out.println("stand-in server on " + args[0] + " with " + args[1]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/") || path.startsWith("/teams/")) {
                send(exchange, 200, "image/png", png(path));
                return;
            }
            String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("${server}", url);
            JsonObject data = new JsonParser().parse(text).getAsJsonObject();
            Map<String, String> form = form(exchange);
            JsonElement answer;
            switch (path) {
                case "/api/livematches":
                    answer = matchList(data, "live");
                    break;
                case "/api/upcomingmatches":
                    answer = matchList(data, "upcoming");
                    break;
                case "/api/results":
                    answer = matchList(data, "finished");
                    break;
                case "/api/livematchdata":
                    answer = liveMatchData(data, form.get("MatchId"));
                    break;
                case "/reg/register":
                    answer = register(form.get("name"), form.get("mobile"));
                    break;
                default:
                    send(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // an unreadable data file, for one
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject matchList(JsonObject data, String list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "");
        answer.add("AllMatch", data.getAsJsonArray(list));
        return answer;
    }

    /** A list of one item for a live match, each part a JSON text wrapped as the app parses it; else empty. */
    private static JsonArray liveMatchData(JsonObject data, String matchId) {
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("live")) {
            JsonObject match = element.getAsJsonObject();
            if (match.get("MatchId").getAsString().equals(matchId)) {
                JsonObject item = new JsonObject();
                item.addProperty("ConfigJson", wrap("jsondata", match.get("jsondata")));
                item.addProperty("RunsJson", wrap("jsonruns", match.get("jsonruns")));
                items.add(item);
            }
        }
        return items;
    }

    private static String wrap(String key, JsonElement value) {
        JsonObject wrapper = new JsonObject();
        wrapper.add(key, value);
        return wrapper.toString();
    }

    private static JsonObject register(String name, String mobile) {
        boolean complete = name != null && !name.trim().isEmpty() && mobile != null && !mobile.trim().isEmpty();
        JsonObject answer = new JsonObject();
        answer.addProperty("success", complete);
        answer.addProperty("msg", complete ? "Thank you " + name.trim() + ", " + mobile.trim() + " is registered"
                : "Name and mobile number are required");
        return answer;
    }

    /** The query's and the form body's fields. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** A plain placeholder: one solid colour a file name. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
