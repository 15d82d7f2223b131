// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging).
// Plain: without the project's Firebase app id and key nothing can be subscribed, so topic
// subscriptions are accepted and dropped.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
