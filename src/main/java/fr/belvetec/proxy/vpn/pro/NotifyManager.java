/*
 * Posts one high-priority notification telling the user the VPN is off, reached through a lazily
 * created singleton. sendStopVpnNotify first makes sure the notification channel exists on Android
 * 8.0 and later. It then builds the notification against that channel ID, picks the icon and
 * accent color by API level, and posts it under a fixed ID. Tapping the notification restarts the
 * app at SubMain in a fresh task.
 */
package fr.belvetec.proxy.vpn.pro;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import fr.belvetec.proxy.vpn.pro.ui.SubMain;

public class NotifyManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-constructed object.
     */
    private static volatile NotifyManager notifyManager;

    public static NotifyManager getInstance() {
        if (notifyManager == null) {
            synchronized (NotifyManager.class) {
                if (notifyManager == null) {
                    notifyManager = new NotifyManager();
                }
            }
        }
        return notifyManager;
    }


    public void sendStopVpnNotify(Context context) {

        Intent intent = new Intent(context, SubMain.class);
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // discards any existing task so SubMain becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // Returns null below Android 8.0, where NotificationCompat ignores the channel ID, so the
        // builder accepts either result.
        String channelId = createNotificationChannel(context, "stop_globalvpn", "stop_globalvpn", NotificationManager.IMPORTANCE_HIGH);

        // Ongoing keeps the user from swiping the notification away, while auto-cancel still
        // removes it once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat
                .Builder(context, channelId)
                .setTicker(context.getResources().getString(R.string.vpn_off_hint))
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentTitle(context.getResources().getString(R.string.notifi_title))
                .setContentText(context.getResources().getString(R.string.vpn_off_hint))
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(true)
                .setShowWhen(false);

        // Both branches set the same small icon; the blue accent color is applied only on API 21
        // to 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_global);
        } else {
            builder.setSmallIcon(R.drawable.ic_global);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                builder.setColor(Color.BLUE);
            }
        }

        Notification notification = builder.build();

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);

        // Fixed ID 1000: posting again replaces the existing notification instead of adding a
        // second one.
        manager.notify(1000, notification);
    }

    /**
     * Creates the channel on Android 8.0 and later and returns its ID; creating a channel whose ID
     * already exists does not add a second channel, so running this on every notify is fine.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setImportance(importance);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            return channelId;
        } else {
            return null;
        }
    }
}
