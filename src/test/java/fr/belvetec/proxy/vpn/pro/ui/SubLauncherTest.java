/*
 * Robolectric tests of the launch path, from the launcher to the ad screen to the main screen, and
 * of an interstitial held back while the app's process is not in the foreground.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import fr.belvetec.proxy.vpn.pro.ads.MainXpAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SubLauncherTest {

    @Test
    public void launcherShowsTheAdThenOpensTheMainScreen() {
        SubLauncher launcher = Robolectric.buildActivity(SubLauncher.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(XpAdsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Robolectric records the started intent but does not launch it, so the ad screen is built
        // from that intent here; idling the main looper runs its queued tasks, after which it must
        // have started SubMain and be finishing.
        XpAdsActivity xpAds = Robolectric.buildActivity(XpAdsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubMain.class.getName(), shadowOf(xpAds).getNextStartedActivity().getComponent().getClassName());
        assertTrue(xpAds.isFinishing());
    }

    @Test
    public void noAdWhileTheAppIsInTheBackground() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), 1, new String[0]);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        MainXpAds.getInstance().preLoadAds(context);
        final int[] closed = {0};
        MainXpAds.getInstance().showAds(context, () -> closed[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, closed[0]);
        // The close callback never ran and the preloaded ad is still queued, unshown.
        assertEquals(1, MainXpAds.getInstance().getQueue().size());
    }
}
