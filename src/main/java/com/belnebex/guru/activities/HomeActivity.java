/*
 * Hosts a LiveLineFragment as the whole content view; the match to show comes through the static
 * matchId, not the intent.
 */
package com.belnebex.guru.activities;

import android.os.Bundle;

import com.belnebex.guru.utility.BaseActivity;

import app.liveline.LiveLineFragment;

/**
 * Shows the live line of the match in matchId.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Set before this activity starts; LiveLineFragment asks the server for this match.
     */
    public static int matchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, so adding one
        // again would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LiveLineFragment()).commit();
        }
    }
}
