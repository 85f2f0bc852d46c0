/*
 * Binds a match listing in which the "AllMatch" array becomes a list of MatchSummary objects, next
 * to the "msg" text and the "success" flag. MatchSummary is static, so Gson can build it without
 * an enclosing MatchListResponse. Each summary carries team names, image strings, time, venue,
 * type and result exactly as received.
 */
package app.cricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchListResponse {

    @Expose
    @SerializedName("AllMatch")
    public List<MatchSummary> matches;

    @Expose
    @SerializedName("msg")
    public String message;

    /**
     * success is a boxed Boolean, so it is null when the key is missing, and unboxing it directly
     * would throw a NullPointerException.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    public List<MatchSummary> getMatches() {
        return matches;
    }


    public static class MatchSummary {

        /**
         * "Matchtime" is kept as raw text, and no date parsing happens here.
         */
        @Expose
        @SerializedName("Matchtime")
        public String matchTime;

        /**
         * matchId is an Integer, not an int, so a missing or null id stays null, while a
         * non-numeric value makes Gson fail the whole parse.
         */
        @Expose
        @SerializedName("MatchId")
        public Integer matchId;

        @Expose
        @SerializedName("TeamA")
        public String teamA;

        @Expose
        @SerializedName("TeamAImage")
        public String teamAImage;

        @Expose
        @SerializedName("TeamB")
        public String teamB;

        @Expose
        @SerializedName("TeamBImage")
        public String teamBImage;

        @Expose
        @SerializedName("Title")
        public String title;

        @Expose
        @SerializedName("Venue")
        public String venue;

        @SerializedName("ImageUrl")
        @Expose
        public String imageUrl;

        @SerializedName("Matchtype")
        @Expose
        public String matchType;

        @SerializedName("Result")
        @Expose
        public String result;

        public Integer getMatchId() {
            return matchId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getMatchType() {
            return matchType;
        }

        public String getResult() {
            return result;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamAImage() {
            return teamAImage;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getTeamBImage() {
            return teamBImage;
        }

        public String getTitle() {
            return title;
        }

        public String getVenue() {
            return venue;
        }
    }
}
