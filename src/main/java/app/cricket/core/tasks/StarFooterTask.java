/*
 * Runnable that swaps the home footer to a custom image named in the activity's preferences,
 * working on the static views of MultiHomeActivity, and wires the image's tap to open a stored
 * link.
 */
package app.cricket.core.tasks;

import android.view.View;

import com.belnebex.guru.activities.MultiHomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The home footer for a stored "starMainfooter" of "1": the image from "starMainfooterurl" in
 * place of the banner. A tap opens "starMainfooterredirect", read at click time.
 */
public class StarFooterTask implements Runnable {

    public final MultiHomeActivity activity;

    public StarFooterTask(MultiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MultiHomeActivity.footerImage.setVisibility(View.VISIBLE);
        MultiHomeActivity.adView.setVisibility(View.GONE);
        // skipMemoryCache keeps Glide from serving an older image held in memory, while
        // DiskCacheStrategy.ALL keeps both the source and the resized copies on disk.
        Glide.with(activity).load(activity.prefs.getString("starMainfooterurl", "")).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(MultiHomeActivity.footerImage);
        MultiHomeActivity.footerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An absent key gives "", which openUrl ignores, as HomeScreenTest checks.
                activity.openUrl(activity.prefs.getString("starMainfooterredirect", ""));
            }
        });
    }
}
