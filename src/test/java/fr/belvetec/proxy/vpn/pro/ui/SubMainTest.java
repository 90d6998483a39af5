/*
 * Robolectric tests of the main screen: picking JP in the region list shows it on return, and the
 * menu opens the about and rating screens. The region choice travels through the static
 * GlobalProperty fields. So the first test resets them and checks the main screen only after a
 * pause and resume.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import fr.belvetec.proxy.vpn.pro.GlobalProperty;
import fr.belvetec.proxy.vpn.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SubMainTest {

    @Test
    public void choosingARegionShowsItOnTheMainScreen() {
        // The field is static and may hold a choice left by another test; empty means no
        // selection.
        GlobalProperty.curSelectRegionProxyName = "";
        ActivityController<SubMain> controller = Robolectric.buildActivity(SubMain.class).setup();
        SubMain main = controller.get();
        TextView tv_region_name = main.findViewById(R.id.tv_region_name);
        assertEquals(main.getString(R.string.select_region), tv_region_name.getText().toString());

        main.findViewById(R.id.ll_region).performClick();
        String next = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        assertEquals(SubSelectRegionProxy.class.getName(), next);

        // Robolectric does not launch the recorded intent, so the picker is built directly.
        SubSelectRegionProxy select = Robolectric.buildActivity(SubSelectRegionProxy.class).setup().get();
        ListView lv_region = select.findViewById(R.id.lv_region);
        // Looks up JP's index so the test does not depend on the array's order.
        int jp = Arrays.asList(select.getResources().getStringArray(R.array.regions)).indexOf("JP");
        lv_region.performItemClick(lv_region.getAdapter().getView(jp, null, lv_region), jp, jp);
        assertEquals("JP", GlobalProperty.curSelectRegionProxyName);
        assertEquals(R.mipmap.ic_logo_japan, GlobalProperty.curSelectRegionLogo);
        assertTrue(select.isFinishing());

        // Only onResume rereads the selection, so the label changes only after pause and resume.
        controller.pause().resume();
        assertEquals("JP", tv_region_name.getText().toString());
    }

    @Test
    public void menuOpensAboutAndRating() {
        SubMain main = Robolectric.buildActivity(SubMain.class).setup().get();
        // clickMenuItem returns what onOptionsItemSelected returned, which is true for a handled
        // item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_rating));
        assertEquals(DialogRatingBarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
