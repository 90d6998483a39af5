/*
 * Lists the regions from the regions string array, each row with its logo, and on a tap stores the
 * chosen name and logo in the static GlobalProperty fields and closes. The logo map must be filled
 * by initData() before any row is drawn or tapped; findLogo turns a failed lookup into an
 * IllegalStateException.
 */
package fr.belvetec.proxy.vpn.pro.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fr.belvetec.proxy.vpn.pro.GlobalProperty;
import fr.belvetec.proxy.vpn.pro.R;
import fr.belvetec.proxy.vpn.pro.RegionLogo;

public class SelectRegionProxyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        // Runs before the adapter exists, since RegionLogoTest shows that a lookup before
        // initData() throws.
        RegionLogo.getInstance().initData();

        final String[] regions = getResources().getStringArray(R.array.regions);
        ListView lv_region = findViewById(R.id.lv_region);
        // ArrayAdapter already puts the string into tv_region_name of item_region; getView only
        // adds the logo, on recycled rows too.
        lv_region.setAdapter(new ArrayAdapter<String>(this, R.layout.item_region, R.id.tv_region_name, regions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ImageView img_region_logo = view.findViewById(R.id.img_region_logo);
                img_region_logo.setImageResource(findLogo(regions[position]));
                return view;
            }
        });
        lv_region.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both fields are static, so the screen that opened this one reads them when it
                // resumes.
                GlobalProperty.curSelectRegionProxyName = regions[position];
                GlobalProperty.curSelectRegionLogo = findLogo(regions[position]);
                finish();
            }
        });
    }

    private int findLogo(String region) {
        try {
            return RegionLogo.getInstance().findLogoByRegion(region);
        } catch (Exception e) {
            // initData() has run in onCreate, so the map is never empty here.
            throw new IllegalStateException(e);
        }
    }
}
