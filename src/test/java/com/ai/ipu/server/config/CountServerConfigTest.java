/*
 * Checks the shape of the count-server map and the weight lookup by host and port.
 */
package com.ai.ipu.server.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CountServerConfigTest {

    @Test
    @SuppressWarnings("unchecked")
    public void readsServersAndRaisesStrategyBelowOne() throws Exception {
        Map<String, Object> countServerMap = CountServerConfig.getCountServerMap();
        // assertEquals compares the value with an autoboxed Integer 1. A String "1" stored here
        // would fail, while the server fields below are strings.
        assertEquals(1, countServerMap.get("strategy"));
        List<Map<String, Object>> servers = (List<Map<String, Object>>) countServerMap.get("servers");
        // There are exactly two servers, listed in configured order, so index 0 is port 9001 and
        // index 1 is port 9002.
        assertEquals(2, servers.size());
        assertEquals("localhost", servers.get(0).get("ip"));
        assertEquals("9001", servers.get(0).get("port"));
        assertEquals("3", servers.get(0).get("weight"));
        assertEquals("9002", servers.get(1).get("port"));
    }

    @Test
    public void answersWeightOfConfiguredServerOnly() throws Exception {
        // A listed ip:port gives its weight string. An unlisted port gives null rather than a
        // default weight.
        assertEquals("3", CountServerConfig.getWeight("localhost:9001"));
        assertNull(CountServerConfig.getWeight("localhost:9999"));
    }
}
