package com.quiz.thousand_logos;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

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

        NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(this);
        Notification notification = builder.build();

        Bundle extras = notification.extras;

        // side-channel notifications are handed to the compat side-channel handler instead of being posted
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {

            // Id 1 is fixed, so each message replaces the notification from the one before.
            NotificationManagerCompat.NotifyTask task = new NotificationManagerCompat.NotifyTask(this.getPackageName(), 1, null, notification);

            // The shared NotificationManagerCompat.sSideChannelManager is created lazily under the
            // NotificationManagerCompat.sLock, so concurrent callers get one instance.
            synchronized (NotificationManagerCompat.sLock) {
                if (NotificationManagerCompat.sSideChannelManager == null) {
                    NotificationManagerCompat.sSideChannelManager = new NotificationManagerCompat.SideChannelManager(this.getApplicationContext());
                }
                NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, task).sendToTarget();
            }
            // The message is handed off instead of posted, and any notification already showing
            // with id 1 is removed.
            notificationManagerCompat.mNotificationManager.cancel(null, 1);
        } else {
            // Null tag and id 1: a new message replaces the one already showing.
            notificationManagerCompat.mNotificationManager.notify(null, 1, notification);
        }
    }
}
