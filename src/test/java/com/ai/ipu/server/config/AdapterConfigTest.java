/*
 * Checks AdapterConfig with one configured adapter, "query", and with a name that has no entry at
 * all.
 */
package com.ai.ipu.server.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdapterConfigTest {

    @Test
    public void readsAdapterFromSubfolder() throws Exception {
        assertTrue(AdapterConfig.isExist("query"));
        // The adapter lists are compared through their toString form, so both the element format
        // and the list order must match.
        assertEquals("[id@orderId@string]", AdapterConfig.getRequestAdapter("query").toString());
        assertEquals("[phone@phone@string, age@userAge@int]", AdapterConfig.getResponseAdapter("query").toString());
        assertEquals("query adapter", AdapterConfig.getDesc("query"));
        assertEquals("none", AdapterConfig.getDefault("query"));
    }

    @Test
    public void switchOnlyWhenExactlyTrue() throws Exception {
        // The configured "query" adapter is expected to be switched off.
        assertFalse(AdapterConfig.isSwitch("query"));
    }

    @Test
    public void unknownAdapterTakesDefaults() throws Exception {
        assertFalse(AdapterConfig.isExist("unknown"));
        // An absent adapter counts as switched on, which is the opposite of "query" above.
        assertTrue(AdapterConfig.isSwitch("unknown"));
        assertEquals("", AdapterConfig.getDesc("unknown"));
    }
}
