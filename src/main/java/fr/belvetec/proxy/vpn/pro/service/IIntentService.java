/*
 * Handles intents on the IntentService worker thread and picks one of two branches from string
 * extras. When "testData" equals "1", it passes the device's ANDROID_ID setting and a network
 * label to OkDelayReport.timeDelayTest. Otherwise, when "releaseData" equals "1" and a
 * serializable "list" extra is present, it replaces the static OkDelayReport.list with that list
 * and calls OkDelayReport.TimeDelayReport. getNetName builds the label from getActiveNetworkInfo.
 */
package fr.belvetec.proxy.vpn.pro.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import fr.belvetec.proxy.vpn.pro.net.OkDelayReport;

import java.util.List;

public class IIntentService extends IntentService {

    public IIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // testData is checked first, so an intent that carries both flags takes only the test
            // branch. Any value other than "1", or a missing extra, skips a branch.
            if (intent.getStringExtra("testData") != null && "1".equals(intent.getStringExtra("testData"))) {
                OkDelayReport.timeDelayTest(getAndroidId(this), getNetName(this));
            } else if (intent.getStringExtra("releaseData") != null && "1".equals(intent.getStringExtra("releaseData"))) {
                if (intent.getSerializableExtra("list") != null) {
                    OkDelayReport.list.clear();
                    OkDelayReport.list = (List) intent.getSerializableExtra("list");
                    OkDelayReport.TimeDelayReport("releaseData");
                }
            }
        }
    }

    public String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns "3G/4G" for mobile and "WIFI" for Wi-Fi. Any other connected type gives an empty
     * string, and "INVALID" means there is no active network or it is not connected.
     */
    public String getNetName(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            switch (activeNetworkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    return "3G/4G";
                case ConnectivityManager.TYPE_WIFI:
                    return "WIFI";
                default:
                    return "";
            }

        }
        return "INVALID";
    }

    private NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service yields a null NetworkInfo, which getNetName treats as not connected.
        if (connectivity == null) {
            return null;
        }

        return connectivity.getActiveNetworkInfo();
    }
}
