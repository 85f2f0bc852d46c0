/*
 * Hosts the main screen: a container whose fragment is swapped by the bottom navigation, a
 * disclaimer popup behind the info view, a banner ad and an optional footer task. onCreate first
 * wires the views, then shows MultipleMatchFragment through replaceFragment, then loads the ad and
 * picks a footer task from preferences. onNavigationItemSelected maps menu ids to fragments and
 * reuses replaceFragment, whose result decides whether the tapped item is shown as selected.
 */
package com.belnebex.guru.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belnebex.guru.R;
import com.belnebex.guru.fragments.BaseFragment;
import com.belnebex.guru.utility.BaseActivity;
import com.belnebex.guru.utility.CricketGuru;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.cricket.core.fragments.MultipleMatchFragment;
import app.cricket.core.fragments.RegisterFragment;
import app.cricket.core.fragments.ResultsFragment;
import app.cricket.core.fragments.UpcomingMatchFragment;
import app.cricket.core.tasks.DefaultFooterTask;
import app.cricket.core.tasks.StarFooterTask;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Being static, these hold the views of whichever instance of this activity ran onCreate most
     * recently.
     */
    public static AdView adView;
    public static ImageView footerImage;
    public BottomNavigationView bottomNavigation;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = CricketGuru.getInstance().getPreferences();
        setContentView(R.layout.activity_main_ly);

        // Keeps the display awake while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A new disclaimer dialog is built on each tap, and its close_btn view dismisses only that
        // dialog.
        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        final Dialog dialog = new Dialog(MultiHomeActivity.this);
                        dialog.setContentView(R.layout.popup_disclaimer);
                        TextView tv = dialog.findViewById(R.id.close_btn);
                        tv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                });
            }
        });

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        footerImage = findViewById(R.id.adCustomeFooter);
        adView = findViewById(R.id.adView);

        // Runs on every creation, including recreation, so the home fragment replaces whatever the
        // container held.
        replaceFragment(new MultipleMatchFragment(), "MultipleMatchFragment");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        try {

            // A value of "1" runs StarFooterTask, any other non-empty value runs
            // DefaultFooterTask, and an empty or missing value runs neither. Any exception here is
            // caught and ignored, so a footer failure does not stop onCreate.
            if (prefs != null && !TextUtils.isEmpty(prefs.getString("starMainfooter",""))) {

                runOnUiThread(
                        prefs.getString("starMainfooter","").equals("1") ? new StarFooterTask(this) : new DefaultFooterTask(this));
            }
        } catch (Exception e) {
        }

    }

    /**
     * A null fragment returns false and leaves the container alone. Otherwise the method commits a
     * replace tagged with tagName and returns true. The commit is scheduled rather than run at
     * once, so the new fragment is not yet attached when this returns.
     */
    public final boolean replaceFragment(Fragment fragment, String tagName) {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replaces the container's current fragment
            ft.replace(R.id.main_container, fragment, tagName);
            ft.commit();

            return true;
        }

        return false;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Both stay null for navigation_share and for unknown ids. replaceFragment then returns
        // false, and the bar keeps its previous selection.
        String tagName = null;
        BaseFragment fragment = null;

        switch (item.getItemId()) {
            case R.id.navigation_home:
                fragment = new MultipleMatchFragment();
                tagName = "MultipleMatchFragment";
                break;

            case R.id.navigation_upcoming:
                fragment = new UpcomingMatchFragment();
                tagName = "UpcomingMatchFragment";
                break;

            case R.id.navigation_result:
                fragment = new ResultsFragment();
                tagName = "ResultsFragment";
                break;

            case R.id.navigation_reg:
                fragment = new RegisterFragment();
                tagName = "RegisterFragment";
                break;

            case R.id.navigation_share:
                shareApp();
                break;

        }

        return replaceFragment(fragment, tagName);
    }

    /**
     * A null or empty url does nothing, and a failure such as no app being able to open the link
     * is printed rather than thrown.
     */
    public void openUrl(String url) {
        try {
            if (!(TextUtils.isEmpty(url))) {
                if (url.length() > 0) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
