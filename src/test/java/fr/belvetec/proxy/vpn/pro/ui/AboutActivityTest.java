/*
 * Robolectric test of the about screen: its toolbar title, the app info line and logo that appear
 * later, and the toolbar's back button finishing the activity.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ClipDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import fr.belvetec.proxy.vpn.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAppInfoGrowsTheLogoAndGoesBack() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView title = about.findViewById(R.id.tv_toolbar_title);
        assertEquals(about.getString(R.string.menu_title_about), title.getText().toString());

        // Gives the activity's pending work real time, then runs what the main looper has queued,
        // before the info line and logo are checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        TextView info = about.findViewById(R.id.tv_app_info);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(about.getString(R.string.app_name) + " v1.0.4", info.getText().toString());
        ImageView logo = about.findViewById(R.id.img_logo);
        // A ClipDrawable at level 0 draws nothing, so a positive level means the logo has started
        // to show.
        assertTrue(((ClipDrawable) logo.getDrawable()).getLevel() > 0);

        Toolbar toolbar = about.findViewById(R.id.toolbar_main);
        // Clicks each ImageButton child of the toolbar, which is how the navigation button appears
        // there.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }
}
