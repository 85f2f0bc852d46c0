/*
 * Opens the ad's target url through the popup's fragment when the ad image is tapped.
 */
package com.belnebex.guru.fragments;

import android.view.View;

public class AdPopupClickListener implements View.OnClickListener {

    public final AdPopup adPopup;

    public AdPopupClickListener(AdPopup adPopup) {
        this.adPopup=adPopup;
    }

    @Override
    public void onClick(View view) {
        adPopup.fragment.openUrl(adPopup.url);
    }
}
