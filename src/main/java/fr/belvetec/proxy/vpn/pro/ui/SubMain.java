/*
 * Main screen: shows the selected region's logo and name, and opens the region picker and the
 * about and rating screens. The selection lives in the static GlobalProperty fields, which another
 * screen sets. onResume rereads them each time this screen comes back to the front, so the choice
 * shows on return without onCreate running again.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import fr.belvetec.proxy.vpn.pro.GlobalProperty;
import fr.belvetec.proxy.vpn.pro.R;

public class SubMain extends BaseActivity {

    private ImageView img_region_logo;
    private TextView tv_region_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        // The toolbar becomes the action bar first, so getSupportActionBar() below is not null;
        // its own title is hidden in favor of tv_toolbar_title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(getResources().getString(R.string.app_name));

        img_region_logo = findViewById(R.id.img_region_logo);
        tv_region_name = findViewById(R.id.tv_region_name);
        findViewById(R.id.ll_region).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubMain.this, SubSelectRegionProxy.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextUtils.isEmpty treats null and "" alike: with no selection, any old logo is cleared
        // and the select_region prompt shows.
        if (TextUtils.isEmpty(GlobalProperty.curSelectRegionProxyName)) {
            img_region_logo.setImageDrawable(null);
            tv_region_name.setText(getResources().getString(R.string.select_region));
        } else {
            img_region_logo.setImageResource(GlobalProperty.curSelectRegionLogo);
            tv_region_name.setText(GlobalProperty.curSelectRegionProxyName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Returning true marks the item as handled; any other id goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        } else if (item.getItemId() == R.id.menu_rating) {
            startActivity(new Intent(this, DialogRatingBarActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
