package com.belnebex.guru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnebex.guru.activities.HomeActivity;
import com.belnebex.guru.activities.MultiHomeActivity;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.StandInServer;

/**
 * The start (not a test): the stand-in server on server.url with stubs/matches.json, then the app's
 * launcher under Robolectric. Prints what is on screen and writes target/home.png. With
 * -Dapp.row=N it taps live match N (0 is the first), turns the Speaker on, prints the live line
 * each second for -Dapp.seconds (edits to the data file show) and writes target/live.png.
 *   mvn -q test -Dtest=StartApp [-Dapp.row=0] [-Dapp.seconds=20]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Built before the activity so the app's first request already finds a listener; a missing
        // server.url makes URI.create fail before anything starts.
        StandInServer server = new StandInServer(System.getProperty("server.url"), Paths.get("stubs/matches.json"));
        try (ActivityController<MultiHomeActivity> home = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            LinearLayout matches = home.get().findViewById(R.id.matchList);
            // Waits until at least one match row has been added, with 10_000 as the bound handed
            // to AppTestBase.idleUntil.
            AppTestBase.idleUntil(() -> matches.getChildCount() > 0, 10_000);
            AppTestBase.idleFor(1000);
            show(home.get(), "target/home.png");
            String row = System.getProperty("app.row");
            if (row != null) {
                // The row number is a child index of matchList: a non-number throws
                // NumberFormatException, and an index past the last row gives null from
                // getChildAt, so the click fails.
                matches.getChildAt(Integer.parseInt(row)).performClick();
                // Robolectric only records the click's intent, so the live screen is built here
                // from getNextStartedActivity.
                try (ActivityController<HomeActivity> live = Robolectric
                        .buildActivity(HomeActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup()) {
                    ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
                    // The shadow never calls the init listener itself, so SUCCESS is reported by
                    // hand before the Speaker tap.
                    speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
                    live.get().findViewById(R.id.Speaker).performClick();
                    for (int second = 0; second < Integer.getInteger("app.seconds", 5); second++) {
                        AppTestBase.idleFor(1000);
                        // getLastSpokenText keeps the last utterance, so the same text repeats on
                        // each line until something new is spoken.
                        System.out.println("live: " + text(live.get(), R.id.score) + " " + text(live.get(), R.id.overs)
                                + "| " + text(live.get(), R.id.textView99) + " | spoken: " + speech.getLastSpokenText());
                    }
                    show(live.get(), "target/live.png");
                }
            }
        } finally {
            server.stop();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void show(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        dump(root, "");
        // The decor view must already have a size: w360dp at xhdpi (density 2) gives 720 pixels
        // across, and a zero width would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void dump(View view, String indent) {
        // Returning here also skips the view's whole subtree, so INVISIBLE and GONE branches print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids above 0 exclude NO_ID (-1); an id made at runtime has no entry name and throws, and
        // the catch leaves the line without a name.
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
        }
        // CompoundButton extends TextView, so a check box prints its mark and then its label.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" image");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
