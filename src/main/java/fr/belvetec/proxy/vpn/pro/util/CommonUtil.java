/*
 * Tells from the running-process list whether the app's own process is in the foreground.
 */
package fr.belvetec.proxy.vpn.pro.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class CommonUtil {

    /**
     * True unless the app's own process is in the foreground.
     */
    public static boolean isOutsideApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // No process list, or no entry named after the package, counts as outside; only
        // IMPORTANCE_FOREGROUND counts as inside, so IMPORTANCE_VISIBLE also gives true.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
