package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics. Events go to the Android log; nothing is sent.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Logger a = new Logger();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.b(null, name, params, false, true, null);
    }

    /** Writes events to the Android log. */
    public static class Logger {

        public void b(String origin, String name, Bundle params, boolean a, boolean b, Long time) {
            Log.i("FirebaseAnalytics", name + " " + params);
        }
    }

    public static class Param {
        public static final String CHARACTER = "character";
        public static final String LEVEL = "level";
    }

    public static class Event {
        public static final String LEVEL_UP = "level_up";
    }
}
