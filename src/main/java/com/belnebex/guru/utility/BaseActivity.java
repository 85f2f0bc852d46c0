/*
 * Shared activity base whose shareApp builds a plain-text share intent and wraps it in a system
 * chooser.
 */
package com.belnebex.guru.utility;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.belnebex.guru.R;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Opens the share chooser with a line about the app and its store link.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The package name follows store_link directly with no separator, so the link is complete
        // only when that string ends where the id belongs.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text)
                + " " + getString(R.string.store_link) + getPackageName());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
    }
}
