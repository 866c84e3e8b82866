/*
 * Routes subscription purchases to one listener kept in the singleton. buySub stores the listener,
 * asks PlayBilling.buySubscription for the result intent, and feeds it straight into
 * handleActivityResult with this class's request code and RESULT_OK. A later buySub replaces the
 * earlier listener. initial reports RESULT_OK to its listener at once, and dispose clears the
 * purchase listener.
 */
package com.synenor.mainLib.utils;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.PlayBilling;

public class GoogleInAppPayUtil {
    private static final int REQUEST_CODE = 10001;
    private static final GoogleInAppPayUtil instance = new GoogleInAppPayUtil();
    private OnPurchaseFinishedListener purchaseListener;

    public interface OnSetupFinishedListener {
        void onSetupFinished(int result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(int result, Purchase purchase);
    }

    public static class Purchase {
        /**
         * The purchase data string exactly as the result intent held it, returned by toString.
         */
        private final String originalJson;
        private final String signature;

        Purchase(String originalJson, String signature) {
            this.originalJson = originalJson;
            this.signature = signature;
        }

        public String getSignature() {
            return signature;
        }

        @Override
        public String toString() {
            return originalJson;
        }
    }

    public static GoogleInAppPayUtil getInstance() {
        return instance;
    }

    public static void initial(OnSetupFinishedListener listener, String productId) {
        listener.onSetupFinished(PlayBilling.RESULT_OK);
    }

    public static void buySub(Activity activity, String productId, OnPurchaseFinishedListener listener) {
        // Only one listener exists, so a purchase started here reports to whoever called buySub
        // last.
        instance.purchaseListener = listener;
        // The listener therefore fires inside buySub itself whenever the intent's response code
        // extra equals RESULT_OK.
        instance.handleActivityResult(REQUEST_CODE, Activity.RESULT_OK,
                PlayBilling.buySubscription(activity.getPackageName(), productId));
    }

    /** The listener hears only of a purchase made. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Each check must hold: another request code, a non-OK result, no listener or a non-OK
        // response code means no callback at all.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && purchaseListener != null
                && data.getIntExtra(PlayBilling.RESPONSE_CODE, -1) == PlayBilling.RESULT_OK) {
            purchaseListener.onPurchaseFinished(PlayBilling.RESULT_OK, new Purchase(
                    data.getStringExtra(PlayBilling.PURCHASE_DATA), data.getStringExtra(PlayBilling.DATA_SIGNATURE)));
        }
    }

    public static void dispose() {
        // Results arriving after this go nowhere, because the listener check fails.
        instance.purchaseListener = null;
    }
}
