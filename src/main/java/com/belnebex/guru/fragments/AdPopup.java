/*
 * Builds a full-screen translucent ad dialog for a BaseFragment and shows it; showAdPopup runs it
 * on the UI thread. Tapping the image hands off to AdPopupClickListener, which opens url through
 * the fragment. The close view dismisses the dialog, and showing it is delayed and guarded by the
 * fragment's state.
 */
package com.belnebex.guru.fragments;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnebex.guru.R;
import com.bumptech.glide.Glide;
import com.belnebex.guru.utility.CricketGuru;

public class AdPopup implements Runnable {

    /**
     * Public so that AdPopupClickListener can read fragment and url when the image is tapped.
     */
    public final BaseFragment fragment;
    public final String imageUrl;
    public final String url;

    public AdPopup(BaseFragment baseFragment, String imageUrl, String url) {
        this.fragment=baseFragment;
        this.imageUrl=imageUrl;
        this.url=url;
    }

    @Override
    public void run() {
        final Dialog dialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ads_popup);
        ImageView adImage=dialog.findViewById(R.id.img_newsCustom);
        // With a null or empty imageUrl no image is loaded, but the dialog and its click target
        // are still set up. Glide is bound to CricketGuru.getInstance() rather than to the
        // fragment.
        if(!(TextUtils.isEmpty(imageUrl))){
            Glide.with(CricketGuru.getInstance())
                    .load(imageUrl)
                    .into(adImage);
        }
        adImage.setOnClickListener(new AdPopupClickListener(this));
        LinearLayout closeButton=dialog.findViewById(R.id.imageView_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        // Clears the blur flag and centres the window. The MATCH_PARENT layout below then
        // stretches it over the whole screen.
        windowLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(windowLayoutParams);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The dialog appears 1000 ms later, posted to the current thread's looper, if the fragment
        // is still on a screen that is not closing by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (fragment.isAdded() && !fragment.getActivity().isFinishing()) {
                    dialog.show();
                }
            }
        }, 1000);

    }
}
