/*
 * Presents a rating dialog that shows the star value as a word label, starting at four stars.
 * Pressing OK with four stars or more opens the Play Store listing for this package through
 * launchRatingDetail. A lower rating shows a toast and closes the dialog, and Cancel just closes
 * it.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import fr.belvetec.proxy.vpn.pro.R;

public class DialogRatingBarActivity extends Activity {
    private RatingBar ratingBar;
    private TextView tv_level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_ratingbar);

        ratingBar = findViewById(R.id.my_rating_bar);
        tv_level = findViewById(R.id.tv_level);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The bands include their upper bound, so 1.5 reads as fair and 4.0 as good. A
                // value above 5.0 leaves the label unchanged.
                if (rating <= 1.0f) {
                    tv_level.setText(getResources().getString(R.string.level_poor));
                } else if (rating <= 2.0f) {
                    tv_level.setText(getResources().getString(R.string.level_fair));
                } else if (rating <= 3.0f) {
                    tv_level.setText(getResources().getString(R.string.level_average));
                } else if (rating <= 4.0f) {
                    tv_level.setText(getResources().getString(R.string.level_good));
                } else if (rating <= 5.0f) {
                    tv_level.setText(getResources().getString(R.string.level_excellent));
                }
            }
        });

        // This is set after the listener is attached, so the listener fires and fills in the label
        // for the starting four-star value.
        ratingBar.setRating(4.0f);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratingBar.getRating() >= 4.0f) {
                    launchRatingDetail();
                } else {
                    Toast.makeText(DialogRatingBarActivity.this, getResources().getString(R.string.rating_toast), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void launchRatingDetail() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setPackage("com.android.vending");
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.rating_toast), Toast.LENGTH_SHORT).show();
        } finally {
            // finally closes the dialog whether or not the store opened.
            finish();
        }
    }
}
