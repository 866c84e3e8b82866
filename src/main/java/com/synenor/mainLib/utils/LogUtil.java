/*
 * Writes info-level logs, under a fixed tag only when the flag is set, or always under a given
 * tag.
 */
package com.synenor.mainLib.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "mainLib";

    public static void log(boolean show, String msg) {
        if (show) Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
