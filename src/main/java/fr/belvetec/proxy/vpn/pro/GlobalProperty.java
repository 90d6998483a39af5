/*
 * Process-wide static values that any class can read or overwrite; none is synchronized.
 */
package fr.belvetec.proxy.vpn.pro;

public class GlobalProperty {

    public static String curSelectRegionProxyName = "";

    public static int curSelectRegionLogo;

    public static boolean isDisplayXp;

    // 连接成功的时间戳
    public static long startV2RayTime;

}
