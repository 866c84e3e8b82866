package com.android.vending.billing;

import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for Google Play billing (not served): it answers unpaid, unless a test's own call to
 * setPaid(true) lets it answer with a purchase made.
 */
public final class PlayBilling {
    public static final int RESULT_OK = 0;
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Play's answer to a subscription's purchase flow. */
    public static Intent buySubscription(String packageName, String productId) {
        if (!paid) return new Intent().putExtra(RESPONSE_CODE, 1); // canceled
        String data = "{\"packageName\":\"" + packageName + "\",\"productId\":\"" + productId + "\"}";
        return new Intent().putExtra(RESPONSE_CODE, RESULT_OK).putExtra(PURCHASE_DATA, data)
                .putExtra(DATA_SIGNATURE, UUID.nameUUIDFromBytes(data.getBytes()).toString());
    }
}
