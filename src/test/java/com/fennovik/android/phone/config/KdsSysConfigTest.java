/*
 * Checks that compareVersion compares dotted versions numerically, part by part.
 */
package com.fennovik.android.phone.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KdsSysConfigTest {

    @Test
    public void upgradeIsOfferedOnlyForANewerVersionComparedPartByPart() {
        // 10 beats 9 as a number; a missing part counts as 0, so 2.1 equals 2.1.0.
        assertTrue(KdsSysConfig.compareVersion("1.10.0", "1.9.3") > 0);
        assertEquals(0, KdsSysConfig.compareVersion("2.1", "2.1.0"));
        assertTrue(KdsSysConfig.compareVersion("2.0", "2.0.1") < 0);
    }
}
