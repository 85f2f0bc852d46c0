/*
 * Checks that MyFirebaseMessagingService logs a message's data map only while the app has no
 * foreground process, and logs its notification body on every delivery. One service instance takes
 * the same message twice, first with an empty running-process list and then with this package at
 * foreground importance, and Robolectric's captured log is read after each delivery.
 */
package com.belnebex.guru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.belnebex.guru.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MessagingServiceTest extends AppTestBase {

    /**
     * Only "match" ends up in the data map, because the "gcm.n." entries form the notification
     * (body "Wicket!"), which is why the data log reads {match=1}.
     */
    private static RemoteMessage message() {
        Bundle bundle = new Bundle();
        bundle.putString("match", "1");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "Wicket!");
        return new RemoteMessage(bundle);
    }

    @Test
    public void dataIsLoggedOnlyInTheBackgroundAndTheNotificationBodyAlways() {
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Collections.emptyList());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message());
        assertEquals("{match=1}", ShadowLog.getLogsForTag(" data ").get(0).msg);
        assertEquals("Message Notification Body: Wicket!", ShadowLog.getLogsForTag("MyFirebaseMessagingServ").get(0).msg);

        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
        app.processName = RuntimeEnvironment.getApplication().getPackageName();
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(activityManager).setProcesses(Collections.singletonList(app));
        // Cleared so the second delivery's log stands alone; otherwise the first run's entries
        // would leave the data list non-empty and make the body count 2.
        ShadowLog.clear();
        service.onMessageReceived(message());
        assertTrue(ShadowLog.getLogsForTag(" data ").isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("MyFirebaseMessagingServ").size());
    }
}
