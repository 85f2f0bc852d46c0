/*
 * Runs HomeActivity for a chosen match id against the served stub data and checks what
 * LiveLineFragment shows: the one-day and test layouts, score changes with speech, the popup and
 * footer, reduced data, a failed answer, a missing network and the polling lifecycle. Tests edit
 * the served file while the screen is up and wait for the next poll to show the change.
 */
package com.belnebex.guru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.guru.activities.HomeActivity;
import com.belnebex.guru.fragments.BaseFragment;
import com.belnebex.guru.utility.CricketGuru;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

public class LiveLineTest extends AppTestBase {

    /**
     * Set by start and closed after every test, so each test must call start first.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity start(int matchId) {
        // Set before building, since the fragment reads the static while the activity is set up.
        HomeActivity.matchId = matchId;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        return controller.get();
    }

    @After
    public void close() {
        // Closing the controller tears the activity down so it does not outlive the test.
        controller.close();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return controller.get().findViewById(id).getVisibility();
    }

    private void waitForText(int id, String expected) throws InterruptedException {
        idleUntil(() -> expected.equals(text(id)), 10_000);
    }

    @Test
    public void aResponseFillsTheOdiLiveLine() throws Exception {
        start(1);
        // Waits on the score only; the other fields come from the same response, so they are
        // checked directly.
        waitForText(R.id.score, "120/4");
        assertEquals("150/6", text(R.id.scoreb));
        // The overs text keeps a trailing space after "Overs".
        assertEquals("12.3 Overs ", text(R.id.overs));
        assertEquals("4", text(R.id.textView99));
        assertEquals("IND", text(R.id.teama));
        assertEquals("A. Rao", text(R.id.strikerbatsman));
        assertEquals("B. Singh", text(R.id.batsman));
        assertEquals("12", text(R.id.strikerruns));
        assertEquals("9", text(R.id.strikerballs));
        assertEquals("34", text(R.id.nonstrikerruns));
        assertEquals("28", text(R.id.nonstrikerballs));
        assertEquals("1", text(R.id.striker4s));
        assertEquals("1", text(R.id.nonstrikerSix));
        assertEquals("C. Patel 2-0-14-1", text(R.id.bowlerstatus));
        assertEquals("w", text(R.id.textThirdballScore));
        assertEquals("4", text(R.id.textSixthballScore));
        assertEquals("IND needs 31 runs in 45 balls to win", text(R.id.target));
        assertEquals("C.R.R : 7.50", text(R.id.ccRR));
        assertEquals("R.R.R : 9.20", text(R.id.RRR));
        assertEquals("45", text(R.id.rateA));
        assertEquals("182", text(R.id.sessionb));
        assertEquals("IND", text(R.id.fav));
        assertEquals("IND chasing 151", text(R.id.summary));
        assertEquals("Live scores every ball", text(R.id.addContent));
        // A one-day match shows llODI and hides llTest; the test-match case below is the reverse.
        assertEquals(View.VISIBLE, visibility(R.id.llODI));
        assertEquals(View.GONE, visibility(R.id.llTest));
        // strike rates use the runs and balls that the previous response filled in
        waitForText(R.id.srStriker, "133.0");
        // Whole numbers with ".0": 12 runs off 9 balls is 133.3 per hundred but shows 133.0, and
        // 34 off 28 is 121.4 but shows 121.0.
        assertEquals("121.0", text(R.id.srOther));
    }

    @Test
    public void aTestMatchShowsTheTestLayout() throws Exception {
        start(2);
        waitForText(R.id.TestTeamARate1, "60");
        assertEquals(View.VISIBLE, visibility(R.id.llTest));
        assertEquals(View.GONE, visibility(R.id.llODI));
        assertEquals("155", text(R.id.TestTeamBRate2));
        assertEquals("210", text(R.id.drawRateA));
        assertEquals("R.R.R : 0.0", text(R.id.RRR));
        assertEquals(View.GONE, visibility(R.id.target));
    }

    @Test
    public void aChangedScoreBlinksAndIsSpokenOnlyWithTheSpeakerOn() throws Exception {
        HomeActivity activity = start(1);
        // Taken right after start, so it is the engine the fragment created.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS); // as the engine does once bound
        waitForText(R.id.textView99, "4");
        // Clears the animations from the first fill so the later check sees only the blink caused
        // by the change.
        shadowOf((View) activity.findViewById(R.id.textView99)).clearAnimations();
        // The Speaker view toggles speech, and this first click turns it on.
        activity.findViewById(R.id.Speaker).performClick();
        editData("\"score\": \"4\"", "\"score\": \"6\"");
        waitForText(R.id.textView99, "6");
        // A numeric score is spoken with " run" appended.
        assertEquals("6 run", speech.getLastSpokenText());
        assertFalse(shadowOf((View) activity.findViewById(R.id.textView99)).getAnimations().isEmpty());

        // The second click turns speech off, so the change to Wicket is shown but not spoken and
        // the last spoken text stays.
        activity.findViewById(R.id.Speaker).performClick();
        editData("\"score\": \"6\"", "\"score\": \"Wicket\"");
        waitForText(R.id.textView99, "Wicket");
        assertEquals("6 run", speech.getLastSpokenText());
    }

    @Test
    public void popupAdAndFooterShowOnTheirTicks() throws Exception {
        // Shortens the served cricketgurutimer before start so the footer and popup come within
        // the wait.
        editData("\"cricketgurutimer\": \"5\"", "\"cricketgurutimer\": \"3\"");
        HomeActivity activity = start(1);
        idleUntil(() -> visibility(R.id.adCustomeFooter) == View.VISIBLE, 10_000);
        assertEquals(View.GONE, visibility(R.id.adView));
        assertEquals(View.VISIBLE, visibility(R.id.llAds));
        // The response stored starMainfooter "1", which is why the custom footer replaced the
        // banner.
        assertEquals("1", CricketGuru.getInstance().getPreferences().getString("starMainfooter", ""));
        activity.findViewById(R.id.adCustomeFooter).performClick();
        assertEquals("https://example.com/footer", shadowOf(activity).getNextStartedActivity().getDataString());

        // Waits separately for a showing popup dialog; getLatestDialog is null until a dialog has
        // been created.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup image's tap opens its offer link, and the close image dismisses the dialog.
        popup.findViewById(R.id.img_newsCustom).performClick();
        assertEquals("https://example.com/offer", shadowOf(activity).getNextStartedActivity().getDataString());
        popup.findViewById(R.id.imageView_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void oneBatsmanAndNoTeamBBannerStillFillTheRest() throws Exception {
        // Leaves one value per batsman and drops the TeamBBanner entry with its comma, so the JSON
        // stays valid.
        editData("\"34,12|28,9\"", "\"34|28\"");
        editData("\"TeamBBanner\": \"aus.png\",", "");
        start(1);
        // The bowler line, the second batsman and the rate still fill despite the reduced data.
        waitForText(R.id.bowlerstatus, "C. Patel 2-0-14-1");
        assertEquals("34", text(R.id.nonstrikerruns));
        assertEquals("28", text(R.id.nonstrikerballs));
        assertEquals("45", text(R.id.rateA));
    }

    @Test
    public void aPopupDueAfterTheScreenClosesIsNotShown() throws Exception {
        HomeActivity activity = start(1);
        ((BaseFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .showAdPopup("", "https://example.com/offer");
        // The popup is asked for just before the activity finishes and is destroyed; idleFor(1500)
        // gives any delayed show time to run, and afterwards no dialog may be showing.
        activity.finish();
        controller.pause().stop().destroy();
        idleFor(1500);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedAnswerGivesTheApiErrorToast() throws Exception {
        HomeActivity activity = start(1);
        // Dropping the closing quote makes the served file invalid JSON, so the next poll fails to
        // parse and the fragment toasts api_error.
        editData("\"live\"", "\"live");
        idleUntil(() -> activity.getString(R.string.api_error).equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void withoutANetworkAPullGivesTheNoInternetToast() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the network check fails for every request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity activity = start(1);
        // Clears the toasts from the start-up fetch so only the pull's toast is checked.
        ShadowToast.reset();
        pull(activity);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseStopsPollingResumeAndPullFetchAgainAndDestroyStopsSpeech() throws Exception {
        HomeActivity activity = start(1);
        waitForText(R.id.score, "120/4");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        assertFalse(swipe.isRefreshing());

        controller.pause();
        editData("120/4", "124/4");
        // While paused, polling is off, so the edit is not shown within 2500 ms.
        idleFor(2500);
        assertEquals("120/4", text(R.id.score));

        swipe.setRefreshing(true);
        // A pull fetches even while paused, and its answer turns the spinner off.
        pull(activity);
        waitForText(R.id.score, "124/4");
        assertFalse(swipe.isRefreshing());

        // Resuming starts polling again, which picks up the next edit on its own.
        controller.resume();
        editData("124/4", "128/5");
        waitForText(R.id.score, "128/5");

        controller.pause().stop().destroy();
        // Destroy must also shut down the text-to-speech engine.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    /** What a pull on the spinner does: SwipeRefreshLayout calls its refresh listener. */
    private static void pull(HomeActivity activity) throws Exception {
        // SwipeRefreshLayout calls its listener only after a real drag, so the test reads the
        // private mListener field by reflection and calls it directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }
}
