package com.uxcam;

import android.util.Log;

/**
 * Stand-in for the UXCam session-recording SDK (not served): it records nothing and logs the start.
 */
public class UXCam {
    public static void startWithKey(String appKey) {
        Log.i("UXCam", "session recording started");
    }
}
