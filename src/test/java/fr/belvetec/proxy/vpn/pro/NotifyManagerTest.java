/*
 * Robolectric tests of the stop-VPN notification's content and target screen, and of Typefaces.get
 * on an absent font asset.
 */
package fr.belvetec.proxy.vpn.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import fr.belvetec.proxy.vpn.pro.ui.SubMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stopVpnNotificationOpensTheMainScreen() {
        NotifyManager.getInstance().sendStopVpnNotify(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads back what sendStopVpnNotify posted under id 1000; if nothing was posted there, the
        // null makes the assertions below fail.
        Notification notification = shadowOf(manager).getNotification(1000);
        assertEquals(context.getString(R.string.notifi_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(context.getString(R.string.vpn_off_hint), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("stop_globalvpn", notification.getChannelId());
        // The content intent's saved Intent names SubMain, so tapping the notification opens the
        // main screen.
        assertEquals(SubMain.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void missingTypefaceIsNull() {
        // An absent asset yields null rather than an exception.
        assertNull(Typefaces.get(context, "fonts/missing.ttf"));
    }
}
