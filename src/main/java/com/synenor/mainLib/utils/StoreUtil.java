/*
 * Reads a string or boolean from a named private preferences file. A missing string comes back
 * empty, a missing boolean as the given default.
 */
package com.synenor.mainLib.utils;

import android.content.Context;

public class StoreUtil {
    public static String getStoreData(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean getBoolStoreData(Context context, String file, String key, boolean defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
