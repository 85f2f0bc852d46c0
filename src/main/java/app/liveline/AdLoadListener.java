/*
 * Banner listener that reveals the live line's llAds row on each successful load and leaves the
 * row as laid out otherwise.
 */
package app.liveline;

import android.view.View;

import com.belnebex.guru.R;
import com.google.android.gms.ads.AdListener;

/**
 * Shows the ads row once the banner has loaded.
 */
public class AdLoadListener extends AdListener {

    public final LiveLineFragment fragment;

    public AdLoadListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // The banner can finish loading while the fragment has no view, so the row is looked up
        // only while rootView is set.
        if (fragment.rootView != null) {
            fragment.rootView.findViewById(R.id.llAds).setVisibility(View.VISIBLE);
        }
    }
}
