/*
 * Runs the same dispatch as IIntentService, but as androidx JobIntentService work. An intent with
 * "testData" set to "1" sends ANDROID_ID and a network label to OkDelayReport.timeDelayTest. An
 * intent with "releaseData" set to "1" and a non-null "list" extra swaps that list into the static
 * OkDelayReport.list before calling OkDelayReport.TimeDelayReport. The label comes from
 * getNetName, which reads getActiveNetworkInfo.
 */
package fr.belvetec.proxy.vpn.pro.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import fr.belvetec.proxy.vpn.pro.net.OkDelayReport;

import java.util.List;

public class IJobIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            if (intent.getStringExtra("testData") != null && "1".equals(intent.getStringExtra("testData"))) {
                OkDelayReport.timeDelayTest(getAndroidId(this), getNetName(this));
            } else if (intent.getStringExtra("releaseData") != null && "1".equals(intent.getStringExtra("releaseData"))) {
                if (intent.getSerializableExtra("list") != null) {
                    OkDelayReport.list.clear();
                    // The cast is unchecked, so the extra must deserialize to a List or a
                    // ClassCastException is thrown here. By this point the previous list has
                    // already been cleared.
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
     * Example: a connected Wi-Fi network gives "WIFI", and a connected type that is neither mobile
     * nor Wi-Fi gives "". No connection gives "INVALID".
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

    /**
     * Public here, unlike in IIntentService. Returns null when the connectivity service is
     * unavailable.
     */
    public NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return null;
        }
        return connectivity.getActiveNetworkInfo();
    }
}
