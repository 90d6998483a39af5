/*
 * Resolves a region code to a flag logo resource through a lazily created singleton that holds a
 * map from code to resource. initData must fill the map before findLogoByRegion is called. Lookups
 * on an empty map throw, and unknown codes fall back to the America logo.
 */
package fr.belvetec.proxy.vpn.pro;

import java.util.HashMap;
import java.util.Map;

public class RegionLogo {
    private static volatile RegionLogo regionLogo;
    /**
     * Empty until initData runs; findLogoByRegion treats emptiness as its not-initialized test.
     */
    private Map<String, Integer> logoMap = new HashMap<>();

    public static RegionLogo getInstance() {
        if (regionLogo == null) {
            synchronized (RegionLogo.class) {
                if (regionLogo == null) {
                    regionLogo = new RegionLogo();
                }
            }
        }

        return regionLogo;
    }

    /**
     * Uses put, so calling it more than once rewrites the same entries and leaves the map
     * unchanged. Keys match only exactly as written, including UK and SZ.
     */
    public void initData() {
        logoMap.put("SG", R.mipmap.ic_logo_singapore);
        logoMap.put("CN", R.mipmap.ic_logo_cn);
        logoMap.put("JP", R.mipmap.ic_logo_japan);
        logoMap.put("US", R.mipmap.ic_logo_america);
        logoMap.put("AD", R.mipmap.ic_logo_andorra);
        logoMap.put("AM", R.mipmap.ic_logo_armenia);
        logoMap.put("AU", R.mipmap.ic_logo_australia);
        logoMap.put("AT", R.mipmap.ic_logo_austria);
        logoMap.put("BE", R.mipmap.ic_logo_belgium);
        logoMap.put("BR", R.mipmap.ic_logo_brazil);
        logoMap.put("BG", R.mipmap.ic_logo_bulgaria);
        logoMap.put("CA", R.mipmap.ic_logo_canada);
        logoMap.put("DK", R.mipmap.ic_logo_denmark);
        logoMap.put("EE", R.mipmap.ic_logo_esonia);
        logoMap.put("FI", R.mipmap.ic_logo_finland);
        logoMap.put("FR", R.mipmap.ic_logo_france);
        logoMap.put("DE", R.mipmap.ic_logo_germany);
        logoMap.put("HK", R.mipmap.ic_logo_hongkong);
        logoMap.put("HU", R.mipmap.ic_logo_hungary);
        logoMap.put("IS", R.mipmap.ic_logo_iceland);
        logoMap.put("IN", R.mipmap.ic_logo_india);
        logoMap.put("IE", R.mipmap.ic_logo_ireland);
        logoMap.put("IL", R.mipmap.ic_logo_israel);
        logoMap.put("IT", R.mipmap.ic_logo_italy);
        logoMap.put("LT", R.mipmap.ic_logo_lithuania);
        logoMap.put("LU", R.mipmap.ic_logo_luxembourg);
        logoMap.put("NL", R.mipmap.ic_logo_netherlands);
        logoMap.put("NO", R.mipmap.ic_logo_norway);
        logoMap.put("PL", R.mipmap.ic_logo_poland);
        logoMap.put("PT", R.mipmap.ic_logo_portugal);
        logoMap.put("RU", R.mipmap.ic_logo_russia);
        logoMap.put("KR", R.mipmap.ic_logo_southkorea);
        logoMap.put("ES", R.mipmap.ic_logo_spain);
        logoMap.put("SE", R.mipmap.ic_logo_sweden);
        logoMap.put("SZ", R.mipmap.ic_logo_switzerland);
        logoMap.put("TH", R.mipmap.ic_logo_thailand);
        logoMap.put("TR", R.mipmap.ic_logo_turkey);
        logoMap.put("UK", R.mipmap.ic_logo_uk);
        logoMap.put("UA", R.mipmap.ic_logo_ukraine);
        logoMap.put("TW", R.mipmap.ic_logo_taiwan);
    }

    /**
     * Matching is exact and case-sensitive. JP returns ic_logo_japan, while jp, XX or null fall
     * through to ic_logo_america. Once the map is filled this never returns null.
     */
    public Integer findLogoByRegion(String region) throws Exception {
        if (logoMap.isEmpty()) {
            throw new Exception("first call initData() method");
        }

        if (logoMap.containsKey(region)) {
            return logoMap.get(region);
        }

        return R.mipmap.ic_logo_america;
    }
}
