/*
 * Runnable that switches the shared home footer back to the ad banner by toggling the static views
 * on MultiHomeActivity; it reads no preference itself.
 */
package app.cricket.core.tasks;

import android.view.View;

import com.belnebex.guru.activities.MultiHomeActivity;

/**
 * The home footer for any other stored "starMainfooter": the banner shows and the image hides.
 */
public class DefaultFooterTask implements Runnable {

    public final MultiHomeActivity activity;

    public DefaultFooterTask(MultiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MultiHomeActivity.adView.setVisibility(View.VISIBLE);
        MultiHomeActivity.footerImage.setVisibility(View.GONE);
    }
}
