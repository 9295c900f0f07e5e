/*
 * Pins CommonUtil's static checks and formatters to fixed examples; no state is shared, so each
 * assertion stands alone.
 */
package com.selnerio.esh.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input checks and amount formats the forms and the login rest on. */
public class CommonUtilTest {

    @Test
    public void phoneChecks() {
        assertTrue(CommonUtil.isMobilePhone("13800000001"));
        // The same length with 12 instead of 138 fails, and ten digits fail below, so both the
        // prefix and the length of eleven matter.
        assertFalse(CommonUtil.isMobilePhone("12800000001"));
        assertFalse(CommonUtil.isMobilePhone("1380000000"));
        assertTrue(CommonUtil.isTelephone("0755-12345678"));
        assertTrue(CommonUtil.isTelephone("12345678"));
        assertFalse(CommonUtil.isTelephone("0755-123"));
        assertTrue(CommonUtil.isDigitsOrDashes("1-202-555"));
        assertFalse(CommonUtil.isDigitsOrDashes("202 555"));
    }

    @Test
    public void accountEmailAndWebsiteChecks() {
        assertTrue(CommonUtil.isValidAccount("13800000001"));
        assertTrue(CommonUtil.isValidAccount("a.b@example.com"));
        assertFalse(CommonUtil.isValidAccount("admin"));
        assertFalse(CommonUtil.isEmail("a@b"));
        assertTrue(CommonUtil.isWebsite("www.example.com"));
        assertFalse(CommonUtil.isWebsite("example"));
        assertTrue(CommonUtil.containsChinese("abc中"));
        assertFalse(CommonUtil.containsChinese("abc123"));
    }

    @Test
    public void amountsAndMasks() {
        // Both come out with exactly two decimals: 12.345f as 12.35, and 0.1 padded to 0.10.
        assertEquals("12.35", CommonUtil.formatFloat(12.345f));
        assertEquals("0.10", CommonUtil.formatFloat(0.1));
        assertEquals("1,234,567.80", CommonUtil.formatThousands(1234567.8));
        // Text that is not a number is returned unchanged, not rejected.
        assertEquals("abc", CommonUtil.formatPrice("abc"));
        // Keeps the first three and last four digits and stars the middle four.
        assertEquals("138****5678", CommonUtil.maskPhone("13812345678"));
    }
}
