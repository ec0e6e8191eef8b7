/*
 * Checks PageConfig template and data lookups.
 */
package com.ai.ipu.server.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PageConfigTest {

    @Test
    public void looksUpShippedPages() throws Exception {
        assertEquals("template/Login.html", PageConfig.getTemplate("Login"));
        assertEquals("LoginData", PageConfig.getData("Login"));
        // A page can exist without a data entry, and then getData returns null.
        assertNull(PageConfig.getData("Main"));
        // The count of 2 ties this test to the pages in the test resources.
        assertEquals(2, PageConfig.getPageMap().size());
    }
}
