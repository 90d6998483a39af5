/*
 * Plain JUnit test of RegionLogo's lookup rules: lookups throw until initData() runs, known codes
 * map to their logos, and unknown or null regions fall back to the america logo.
 */
package fr.belvetec.proxy.vpn.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RegionLogoTest {

    @Test
    public void lookupRules() throws Exception {
        RegionLogo regionLogo = new RegionLogo();
        try {
            regionLogo.findLogoByRegion("JP");
            // fail() throws an AssertionError, which the catch of Exception below does not
            // swallow.
            fail("a lookup before initData() must throw");
        } catch (Exception expected) {
        }
        regionLogo.initData();
        assertEquals(R.mipmap.ic_logo_japan, (int) regionLogo.findLogoByRegion("JP"));
        assertEquals(R.mipmap.ic_logo_switzerland, (int) regionLogo.findLogoByRegion("SZ"));
        assertEquals(R.mipmap.ic_logo_uk, (int) regionLogo.findLogoByRegion("UK"));
        assertEquals(R.mipmap.ic_logo_america, (int) regionLogo.findLogoByRegion("ZZ"));
        assertEquals(R.mipmap.ic_logo_america, (int) regionLogo.findLogoByRegion(null));
    }
}
