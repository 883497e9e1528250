package com.quiz.thousand_logos;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import z.o_2;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class PushNotificationService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A data-only message has no notification part, so nothing is shown for it.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        // Runs on every message shown. Creating a channel whose id already exists does not add a
        // second channel.
        NotificationChannel notificationChannel = new NotificationChannel(
            "HEADS_UP_NOTIFICATION",
            "Heads Up Notification",
            NotificationManager.IMPORTANCE_HIGH
        );

        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(notificationChannel);

        // Title and text come from the title and body of remoteMessage.getNotification().
        Notification.Builder builder = new Notification.Builder(this, "HEADS_UP_NOTIFICATION")
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setSmallIcon(R.drawable.icon)
                .setAutoCancel(true);

        o_2 notificationManagerCompat = new o_2(this);
        Notification notification = builder.build();

        Bundle extras = notification.extras;

        // side-channel notifications are handed to the compat side-channel handler instead of being posted
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {

            // Id 1 is fixed, so each message replaces the notification from the one before.
            o_2.a_2 task = new o_2.a_2(this.getPackageName(), 1, null, notification);

            // The shared o_2.g is created lazily under the o_2.f lock, so concurrent callers get
            // one instance.
            synchronized (o_2.f) {
                if (o_2.g == null) {
                    o_2.g = new o_2.c_2(this.getApplicationContext());
                }
                o_2.g.p.obtainMessage(0, task).sendToTarget();
            }
            // The message is handed off instead of posted, and any notification already showing
            // with id 1 is removed.
            notificationManagerCompat.b_4.cancel(null, 1);
        } else {
            // Null tag and id 1: a new message replaces the one already showing.
            notificationManagerCompat.b_4.notify(null, 1, notification);
        }
    }
}
