/*
 * Checks MobileConfig lookups, the two-argument fallback and the filtered visible map.
 */
package com.ai.ipu.server.config;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class MobileConfigTest {

    @Test
    public void looksUpSettings() throws Exception {
        assertEquals("IPU", MobileConfig.getValue("title"));
        assertEquals("s3", MobileConfig.getValue("secret", "d"));
        // The expected size of 3 ties this test to the exact number of settings in the test
        // resources.
        assertEquals(3, MobileConfig.getConfig().size());
    }

    @Test
    public void defaultOnlyForMissingSetting() throws Exception {
        assertEquals("d", MobileConfig.getValue("missing", "d"));
        // An empty value is returned as it is. The default "d" applies only to a missing key.
        assertEquals("", MobileConfig.getValue("empty", "d"));
    }

    @Test
    public void visibleOnlyWhenExactlyTrue() throws Exception {
        // The whole map is compared, so any visible entry other than title fails.
        assertEquals(Collections.singletonMap("title", "IPU"), MobileConfig.getVisible());
    }
}
