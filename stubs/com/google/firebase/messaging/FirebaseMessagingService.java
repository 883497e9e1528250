package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import p6.t_2;

/**
 * Stand-in for Firebase Messaging's service. Nothing arrives from outside; a message reaches the
 * service only when d(t_2) is called on it.
 */
public class FirebaseMessagingService extends Service {

    /** A message was received. */
    public void d(t_2 message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
