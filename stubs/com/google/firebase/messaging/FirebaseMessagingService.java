// Stand-in for com.google.firebase.messaging.FirebaseMessagingService. Plain: a Service whose
// token and message callbacks do nothing until a subclass overrides them; with no Firebase
// connection nothing calls them but the app's own code and its tests.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
