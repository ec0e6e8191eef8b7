/*
 * Checks DataConfig action lookups: actions mapped to test beans, actions mapped to the
 * framework's common bean, and an unknown action that yields null.
 */
package com.ai.ipu.server.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataConfigTest {

    @Test
    public void looksUpFileAndBuiltInActions() throws Exception {
        assertEquals("test.UserBean", DataConfig.getClass("login"));
        assertEquals("login", DataConfig.getMethod("login"));
        assertEquals("loginError", DataConfig.getErrorMethod("login"));
        assertEquals("com.ai.ipu.server.frame.bean.IpuCommonBean", DataConfig.getClass("getResKey"));
        // getCountServers is expected to resolve to a method with the same name as the action.
        assertEquals("getCountServers", DataConfig.getMethod("getCountServers"));
        assertFalse(DataConfig.isVerify("getResKey"));
        assertTrue(DataConfig.isEncrypt("getResKey"));
        assertNull(DataConfig.getClass("unknown"));
    }

    @Test
    public void fileEntryReplacesBuiltInWhole() throws Exception {
        // The class, method and both flags of getVersion are asserted together. If any one field
        // came from a different entry, this test would fail.
        assertEquals("test.VersionBean", DataConfig.getClass("getVersion"));
        assertEquals("version", DataConfig.getMethod("getVersion"));
        assertTrue(DataConfig.isVerify("getVersion"));
        assertFalse(DataConfig.isEncrypt("getVersion"));
    }

    @Test
    public void flagsTakeOnlyExactValues() throws Exception {
        // login is expected to be verified but not encrypted, while getResKey above is the
        // reverse.
        assertTrue(DataConfig.isVerify("login"));
        assertFalse(DataConfig.isEncrypt("login"));
    }
}
