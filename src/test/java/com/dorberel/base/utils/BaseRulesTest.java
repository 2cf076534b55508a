/*
 * Robolectric test of the base library's lenient number parsing and its version comparison.
 */
package com.dorberel.base.utils;

import com.dorberel.base.entity.VersionEntity;
import com.dorberel.base.utils.update.UpdateManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The base library's rules that odds, coins and the version check rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Test
    public void numbersFromServerTextNeverThrow() {
        // Fractions are cut off, not rounded: 12.8 gives 12.
        assertEquals(12, MathUtils.getStringToInt("12.8"));
        assertEquals(7, MathUtils.getStringToInt(" 7 "));
        // Unreadable or null text gives 0 instead of throwing.
        assertEquals(0, MathUtils.getStringToInt("abc"));
        assertEquals(0, MathUtils.getStringToInt(null));
        assertEquals(0f, MathUtils.getParseFloat(""), 0f);
        assertEquals("185.00", MathUtils.getFloatTwo(185f));
    }

    @Test
    public void versionCheckComparesEachPartAsANumber() {
        // This build is 1.3.1 (BuildConfig.VERSION_NAME).
        assertTrue(update("1.3.10").hasNewVersion());
        // Parts compare as numbers, so 10 beats 1 in the third place above, and 2 wins on its
        // first part even though it has only one part.
        assertTrue(update("2").hasNewVersion());
        assertFalse(update("1.3.1").hasNewVersion());
        assertFalse(update("1.2.9").hasNewVersion());
        // An empty server version means no update.
        assertFalse(update("").hasNewVersion());
    }

    private static UpdateManager update(String serverVersion) {
        VersionEntity.VersionBean version = new Gson().fromJson(
                "{\"ver_code\":\"" + serverVersion + "\"}", VersionEntity.VersionBean.class);
        // Gson builds the version as a server reply would, with only ver_code set.
        return UpdateManager.getInstance(null, version);
    }
}
