// Stand-in for com.google.firebase.analytics.FirebaseAnalytics. Plain: analytics upload is not
// rebuilt, so logged events are dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * logEvent drops every event, unlike Firebase Analytics, which records it for upload.
 */
public class FirebaseAnalytics {

    public static final class Param {
        public static final String VALUE = "value";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String CURRENCY = "currency";
    }

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }
}
