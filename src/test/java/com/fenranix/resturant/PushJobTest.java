/*
 * Robolectric tests for how NotificationFirebaseService turns incoming push messages into
 * notifications. posted() builds the service, calls onMessageReceived directly with a
 * RemoteMessage made from a Bundle, and returns every notification that the shadow
 * NotificationManager recorded. A message that carries title and body keys must post one
 * notification opening OrdersActivity; a message with data only must post none.
 */
package com.fenranix.resturant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.fenranix.resturant.fragment.orders.OrdersActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends AppTest {

    private static List<Notification> posted(Bundle message) {
        NotificationFirebaseService service = Robolectric.buildService(NotificationFirebaseService.class).create().get();
        // Each message is given a message id before it is wrapped in a RemoteMessage.
        message.putString("google.message_id", "m1");
        service.onMessageReceived(new RemoteMessage(message));
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    // 19
    @Test
    public void aMessageWithANotificationPartPostsOneThatOpensOrders() {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "طلبك");
        message.putString("gcm.n.body", "تم تجهيز طلبك");
        List<Notification> all = posted(message);

        assertEquals(1, all.size());
        Notification n = all.get(0);
        assertEquals("2", n.getChannelId());
        assertEquals("طلبك", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("تم تجهيز طلبك", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's content intent is read back through its shadow to check that it opens
        // OrdersActivity.
        assertEquals(OrdersActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsNone() {
        Bundle message = new Bundle();
        // With only a data field and no notification keys, nothing is posted.
        message.putString("order_id", "5");
        assertEquals(0, posted(message).size());
    }
}
