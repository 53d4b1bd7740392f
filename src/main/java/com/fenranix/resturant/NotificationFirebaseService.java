/*
 * Receives Firebase Cloud Messaging pushes, logs any data payload, and turns a notification
 * payload's title and body into a system notification. onMessageReceived passes the title and body
 * to createNotificationChannel. On Android O and above, that method registers channel CHANNEL_ID,
 * builds a notification that opens OrdersActivity when tapped, and posts it.
 */
package com.fenranix.resturant;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenranix.resturant.fragment.orders.OrdersActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationFirebaseService extends FirebaseMessagingService {

    /**
     * The channel registration and the builder's setChannelId both use this id, so the posted
     * notification lands on the channel registered here.
     */
    public static final String CHANNEL_ID="2";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A data payload is only logged, and no notification is built from it.
        if (remoteMessage.getData().size() > 0) {
            Log.d("remoteMessageTag", "onMessageReceived: data "+remoteMessage.getData());

        }
        // Only messages that carry a notification payload reach the display path, using its title
        // and body as they arrive.
        if (remoteMessage.getNotification() != null) {
            Log.d("remoteMessageTag", "onMessageReceived:notify "+remoteMessage.getNotification().getBody()+remoteMessage.getNotification().getTitle());
            createNotificationChannel(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }
    }

    private void createNotificationChannel(String title, String message) {
        // Below Android O the method does nothing, so on those versions no notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel=new NotificationChannel(CHANNEL_ID, "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            NotificationManager notificationManager=getSystemService(NotificationManager.class);
            if (notificationManager!=null){
                // Creating a channel whose id already exists does not add a second channel, so
                // running this for every message keeps a single channel.
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.createNotificationChannel(notificationChannel);
            Intent intent=new Intent(this.getApplicationContext(), OrdersActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an OrdersActivity already in the task and clears
            // the activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent=PendingIntent.getActivity(this.getApplicationContext(),0,intent,0);
            Notification notification=new Notification.Builder(this.getApplicationContext())
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setChannelId(CHANNEL_ID).build();
            if (notificationManager!=null){
                // Every notification uses id 0, so each new message replaces the one still shown
                // instead of adding another.
                notificationManager.notify(0,notification);
            }
        }
    }

}
