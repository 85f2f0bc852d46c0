/*
 * Drives MultiHomeActivity through Robolectric against the served stub data: the start tab, tab
 * switching and sharing, the disclaimer dialog, the footer choice from preferences, the three
 * match lists and the register form. List tests wait on real network answers with idleUntil, so
 * they depend on the match counts, teams and results in stubs/matches.json.
 */
package com.belnebex.guru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belnebex.guru.activities.HomeActivity;
import com.belnebex.guru.activities.MultiHomeActivity;
import com.belnebex.guru.utility.CricketGuru;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cricket.core.fragments.MultipleMatchFragment;
import app.cricket.core.fragments.RegisterFragment;
import app.cricket.core.fragments.ResultsFragment;
import app.cricket.core.fragments.UpcomingMatchFragment;

public class HomeScreenTest extends AppTestBase {

    private static Fragment tab(MultiHomeActivity activity) {
        // Idling first runs pending fragment transactions, so the container holds the tab just
        // selected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static LinearLayout rows(MultiHomeActivity activity) throws InterruptedException {
        // Looked up afresh on each call, since every list tab inflates its own matchList.
        LinearLayout list = activity.findViewById(R.id.matchList);
        // Waits for the first row only; the callback adds all rows in one pass, so the later rows
        // are present by then.
        idleUntil(() -> list.getChildCount() > 0, 10_000);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsHomeTabWithBannerAndKeepsScreenOn() {
        // setup() takes the activity through create, start and resume; try-with-resources closes
        // the controller afterwards.
        try (ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            MultiHomeActivity activity = controller.get();
            assertTrue(tab(activity) instanceof MultipleMatchFragment);
            // One child in the banner container shows that the ad view was added to it.
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
            // Checks the keep-screen-on window flag by bit mask.
            assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        }
    }

    @Test
    public void tabsSwitchAndShareKeepsTheCurrentTab() {
        try (ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            MultiHomeActivity activity = controller.get();
            BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
            // setSelectedItemId goes through the navigation listener just as a tap would, so the
            // container's fragment follows each item.
            navigation.setSelectedItemId(R.id.navigation_upcoming);
            assertTrue(tab(activity) instanceof UpcomingMatchFragment);
            navigation.setSelectedItemId(R.id.navigation_result);
            assertTrue(tab(activity) instanceof ResultsFragment);
            navigation.setSelectedItemId(R.id.navigation_reg);
            assertTrue(tab(activity) instanceof RegisterFragment);

            // Share is a menu item but not a tab: the fragment and the selected item stay on
            // Register, and only a chooser is started.
            navigation.setSelectedItemId(R.id.navigation_share);
            assertTrue(tab(activity) instanceof RegisterFragment);
            assertEquals(R.id.navigation_reg, navigation.getSelectedItemId());
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real share intent as its EXTRA_INTENT, and that intent's
            // text must hold the app's package name from shareApp.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.belnebex.guru"));
        }
    }

    @Test
    public void disclaimerOpensAndCloses() {
        try (ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            // Opens the disclaimer through the info view; the close button must dismiss that same
            // dialog.
            controller.get().findViewById(R.id.info).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.close_btn).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void storedFooterValuePicksTheFooterAndOpenUrlSkipsEmptyLinks() {
        CricketGuru app = (CricketGuru) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the values are in place before the activity reads them
        // during setup.
        app.getPreferences().edit().putString("starMainfooter", "1")
                .putString("starMainfooterredirect", "https://example.com/footer").commit();
        try (ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            MultiHomeActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.adCustomeFooter).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
            activity.findViewById(R.id.adCustomeFooter).performClick();
            // The footer tap must start an activity whose intent data is the stored redirect.
            assertEquals("https://example.com/footer", shadowOf(activity).getNextStartedActivity().getDataString());
            activity.openUrl("");
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Any value other than "1" selects the default footer, with the banner shown and the
        // custom image hidden.
        app.getPreferences().edit().putString("starMainfooter", "2").commit();
        try (ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            MultiHomeActivity activity = controller.get();
            assertEquals(View.GONE, activity.findViewById(R.id.adCustomeFooter).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        }
    }

    @Test
    public void liveListComesFromTheServerAndATapOpensThatMatch() throws Exception {
        try (ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            MultiHomeActivity activity = controller.get();
            LinearLayout list = rows(activity);
            // The stub live list has two matches, shown in server order.
            assertEquals(2, list.getChildCount());
            assertEquals("IND v AUS", text(list.getChildAt(0), R.id.matchTeams));
            assertEquals("Lord's", text(list.getChildAt(1), R.id.matchVenue));

            // The second row's match has id 2, and the tap must store it in HomeActivity.matchId
            // before HomeActivity starts.
            list.getChildAt(1).performClick();
            assertEquals(2, HomeActivity.matchId);
            assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void upcomingAndResultsTabsListTheirMatches() throws Exception {
        try (ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            MultiHomeActivity activity = controller.get();
            BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
            navigation.setSelectedItemId(R.id.navigation_upcoming);
            // Idles so that the new tab's view and request exist before rows waits.
            tab(activity);
            View upcoming = rows(activity).getChildAt(0);
            assertEquals("SA v PAK", text(upcoming, R.id.matchTeams));
            // Upcoming matches carry no result, so the result line is gone.
            assertEquals(View.GONE, upcoming.findViewById(R.id.matchResult).getVisibility());

            navigation.setSelectedItemId(R.id.navigation_result);
            tab(activity);
            assertEquals("AUS won by 5 wickets", text(rows(activity).getChildAt(0), R.id.matchResult));
        }
    }

    @Test
    public void registerRefusesAnEmptyFieldAndSendsAFilledForm() throws Exception {
        try (ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup()) {
            MultiHomeActivity activity = controller.get();
            ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_reg);
            tab(activity);
            ((EditText) activity.findViewById(R.id.editName)).setText("Ann");
            // Only the name is filled, so the empty-field toast comes at once and no request is
            // sent.
            activity.findViewById(R.id.btnRegister).performClick();
            assertEquals(activity.getString(R.string.empty_field), ShadowToast.getTextOfLatestToast());

            ((EditText) activity.findViewById(R.id.editMobile)).setText("98765");
            activity.findViewById(R.id.btnRegister).performClick();
            // The toast text is the message the server builds from the sent name and mobile, so a
            // match proves that both fields arrived.
            idleUntil(() -> "Thank you Ann, 98765 is registered".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        }
    }
}
