/*
 * Static process state shared across screens: the gesture check results, the device UUID that
 * InitialApplication sets, and a manufacturer-plus-model device name.
 */
package com.synenor.mainLib.constant;

import android.os.Build;

public class DataConst {
    public static boolean isInputTrue;
    public static boolean isForgetGesturePassword;
    public static String UUID;
    public static String DEVICENAME = Build.MANUFACTURER + " " + Build.MODEL;
    public static String ONESIGNALUSERID = "";
}
