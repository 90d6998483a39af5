/*
 * Robolectric tests of the rating dialog. The level text follows the rating bar. OK with a low
 * rating shows a thank-you toast and closes, OK with the rating the dialog opens with goes to the
 * app's store page, and cancel closes.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import fr.belvetec.proxy.vpn.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogRatingBarActivityTest {

    /**
     * setup() runs create, start and resume, so the views and listeners are live before each test
     * touches them.
     */
    private DialogRatingBarActivity open() {
        return Robolectric.buildActivity(DialogRatingBarActivity.class).setup().get();
    }

    @Test
    public void levelsFollowTheRating() {
        DialogRatingBarActivity dialog = open();
        TextView tv_level = dialog.findViewById(R.id.tv_level);
        assertEquals(dialog.getString(R.string.level_good), tv_level.getText().toString());
        ((RatingBar) dialog.findViewById(R.id.my_rating_bar)).setRating(2f);
        assertEquals(dialog.getString(R.string.level_fair), tv_level.getText().toString());
    }

    @Test
    public void lowRatingThanksAndCloses() {
        DialogRatingBarActivity dialog = open();
        ((RatingBar) dialog.findViewById(R.id.my_rating_bar)).setRating(2f);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(dialog.getString(R.string.rating_toast), ShadowToast.getTextOfLatestToast());
        // No activity is started for a low rating; the dialog only shows the toast and finishes.
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void highRatingOpensTheStorePage() {
        DialogRatingBarActivity dialog = open();
        // Clicks OK without changing the rating, so this case uses the rating the dialog opens
        // with.
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent market = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=fr.belvetec.proxy.vpn.pro", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void cancelCloses() {
        DialogRatingBarActivity dialog = open();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(dialog.isFinishing());
    }
}
