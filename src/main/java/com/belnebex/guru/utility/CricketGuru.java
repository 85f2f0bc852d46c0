/*
 * Application that keeps a static reference to itself and hands out the app's private preferences
 * file.
 */
package com.belnebex.guru.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Application. getInstance() is the one created last, set in onCreate.
 */
public class CricketGuru extends Application {

    private static CricketGuru instance;

    public static CricketGuru getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until the platform runs onCreate, so getInstance() called before that returns null.
        instance = this;
    }

    public SharedPreferences getPreferences() {
        // Every call opens the same "CricketGuru" file, so values put by one caller are read by
        // the others.
        return getSharedPreferences("CricketGuru", Context.MODE_PRIVATE);
    }
}
