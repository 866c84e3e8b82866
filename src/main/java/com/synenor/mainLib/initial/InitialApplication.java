/*
 * Base Application that, at creation, keeps the application context and the subclass's AppExtra in
 * static fields for global access. It then makes sure a device UUID is stored in the "settings"
 * preferences, which MyUtils also reads. Both getters return null until onCreate has run.
 */
package com.synenor.mainLib.initial;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.synenor.mainLib.app.AppExtra;
import com.synenor.mainLib.constant.DataConst;

import java.util.UUID;

public abstract class InitialApplication extends Application {
    private static Context context;
    private static AppExtra extra;

    protected abstract AppExtra newExtra();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        extra = newExtra();
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        // A stored uuid wins, and a random one is used only when the key is missing; writing it
        // back keeps it the same on every later launch.
        DataConst.UUID = settings.getString("uuid", UUID.randomUUID().toString());
        settings.edit().putString("uuid", DataConst.UUID).apply();
    }

    public static Context getContext() {
        return context;
    }

    public static AppExtra getExtra() {
        return extra;
    }
}
