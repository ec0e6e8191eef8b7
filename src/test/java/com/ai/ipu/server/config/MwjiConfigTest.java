/*
 * Checks the HTTP and Hessian addresses and service names that MwjiConfig reads.
 */
package com.ai.ipu.server.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MwjiConfigTest {

    @Test
    public void looksUpShippedAddressesAndServices() throws Exception {
        assertEquals("http://localhost:8090/mwji", MwjiConfig.getHttpAddr("crm"));
        assertEquals("crmService", MwjiConfig.getHttpSvc("crm"));
        assertEquals("http://localhost:8091/hessian", MwjiConfig.getHessianAddr());
        assertEquals("busService", MwjiConfig.getHessianSvc());
        // A key with no entry gives null, not an empty string.
        assertNull(MwjiConfig.getHttpAddr("unknown"));
    }
}
