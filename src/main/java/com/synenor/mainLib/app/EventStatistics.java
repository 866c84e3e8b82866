/*
 * Static wrappers that send analytics events through MobclickAgent. onEvent uses the context kept
 * by InitialApplication, so it works only after InitialApplication.onCreate has run. The other
 * methods take a context and attach one string value, such as a duration or a price, under a fixed
 * event id.
 */
package com.synenor.mainLib.app;

import android.content.Context;

import com.synenor.mainLib.initial.InitialApplication;
import com.umeng.analytics.MobclickAgent;

public class EventStatistics {
    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(InitialApplication.getContext(), eventId);
    }

    public static void LoginTimelog(Context context, String millis) {
        MobclickAgent.onEvent(context, "_login_time", millis);
    }

    public static void ConnectserverTimelog(Context context, String millis) {
        MobclickAgent.onEvent(context, "_connect_server_time", millis);
    }

    public static void onGoogleInAppPurchase(Context context, String priceUSD) {
        MobclickAgent.onEvent(context, "_google_pay_success", priceUSD);
    }
}
