/* Stand-in for Google Mobile Ads' AdListener (not served here): AdView calls it when a banner loaded. */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded exists here; the real AdListener has more callbacks.
     */
    public void onAdLoaded() {
    }
}
