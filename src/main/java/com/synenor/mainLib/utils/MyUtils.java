package com.synenor.mainLib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.synenor.mainLib.initial.InitialApplication;

public class MyUtils {
    public static final String GestureLockOn = "GestureLockOn";

    private static SharedPreferences settings() {
        return InitialApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean GetIsOn(String key) {
        return settings().getBoolean(key, false);
    }

    /** The cells of the gesture (0 to 8, row by row) in the order they are touched. */
    public static String GetGesturePassword() {
        return settings().getString("GesturePassword", "");
    }
}
