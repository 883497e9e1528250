/*
 * Feeds messages to the push messaging service and reads back what the notification manager shows.
 * A message with a title and body posts under a null tag and id 1 on a high-importance
 * HEADS_UP_NOTIFICATION channel. Because every message uses that slot, a newer one replaces the
 * shown notification instead of adding a second. A message built with the no-argument constructor
 * leaves the current notification untouched.
 */
package com.quiz.thousand_logos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    @Test
    public void messageShowsAHeadsUpNotificationThatTheNextReplaces() {
        // create() runs the service's onCreate, and onMessageReceived is then called directly with
        // no messaging backend involved.
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        service.onMessageReceived(new RemoteMessage("New logos", "Twenty new logos to guess"));
        assertEquals(1, notifications.size());
        // Null tag and id 1 is the slot every message here posts to.
        Notification shown = notifications.getNotification(null, 1);
        assertEquals("HEADS_UP_NOTIFICATION", shown.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel("HEADS_UP_NOTIFICATION").getImportance());
        assertEquals("New logos", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Twenty new logos to guess", shown.extras.getString(Notification.EXTRA_TEXT));

        service.onMessageReceived(new RemoteMessage("Daily present", "Your present is waiting"));
        // Still one notification: the second message reused id 1.
        assertEquals(1, notifications.size());
        assertEquals("Daily present", notifications.getNotification(null, 1).extras.getString(Notification.EXTRA_TITLE));

        // A data-only message leaves the shown notification as it is.
        service.onMessageReceived(new RemoteMessage());
        assertEquals("Daily present", notifications.getNotification(null, 1).extras.getString(Notification.EXTRA_TITLE));
    }
}
