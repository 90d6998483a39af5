package fr.belvetec.proxy.vpn.pro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class XpAdsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Posted tasks wait here until the test runs them, so isIdle shows whether show() posted its
     * callbacks.
     */
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    @Test
    public void proxySuccessAdLoadsShowsOnceAndPreloadsTheNext() {
        ProxySuccessXpAds ads = ProxySuccessXpAds.getInstance();
        // An empty queue only starts a load: nothing is shown.
        ads.showAds(context);
        assertTrue(mainLooper.isIdle());
        // The loaded ad is shown.
        ads.showAds(context);
        assertFalse(mainLooper.isIdle());
        // While it is open, further calls neither show nor load another.
        ads.showAds(context);
        ads.showAds(context);
        // Runs the one posted open and close. Idle afterwards means the calls made while the ad
        // was open posted nothing.
        mainLooper.runOneTask();
        assertTrue(mainLooper.isIdle());
        // Its close preloaded the next ad, which the next call shows at once.
        ads.showAds(context);
        assertFalse(mainLooper.isIdle());
        // Drains the last show so no callback is left queued.
        mainLooper.idle();
    }

    @Test
    public void mainAdCallbackRunsOnceAfterTheClose() {
        MainXpAds.getInstance().preLoadAds(context);
        final int[] closed = {0};
        MainXpAds.getInstance().showAds(context, () -> closed[0]++);
        // The callback waits for the posted close.
        assertEquals(0, closed[0]);
        mainLooper.idle();
        assertEquals(1, closed[0]);
        // A second idle proves it runs only once.
        mainLooper.idle();
        assertEquals(1, closed[0]);
    }
}
