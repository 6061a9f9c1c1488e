/*
 * Checks StringUtils' repayment split for repay models 0, 1 and 2, and its price formatting with
 * and without cents.
 */
package com.cynonex.neptune.utils;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.*;

public class StringUtilsTest {

    @Test
    public void repaymentFollowsTheRepayModel() {
        // interest = 5 * 1000 * 7 / 10000 = 3.5, cut to whole units
        assertArrayEquals(new String[]{"1003", "1000", "3"}, StringUtils.computerPayAmount("1000", "7", "5", 0));
        assertArrayEquals(new String[]{"1000", "996", "3"}, StringUtils.computerPayAmount("1000", "7", "5", 1));
        assertArrayEquals(new String[]{"0", "0", "3"}, StringUtils.computerPayAmount("1000", "7", "5", 2));
        // A principal with a fraction is not rejected with an exception; it gives three zeros.
        assertArrayEquals(new String[]{"0", "0", "0"}, StringUtils.computerPayAmount("1000.5", "7", "5", 0));
    }

    @Test
    public void priceRoundsHalfUpWithCentsAndDownWithout() {
        Locale before = Locale.getDefault(Locale.Category.FORMAT);
        // Grouping and rounding depend on the default FORMAT locale, so the test pins it to US and
        // restores it in finally, even when an assert fails.
        Locale.setDefault(Locale.Category.FORMAT, Locale.US);
        try {
            assertEquals("1,234,568", StringUtils.formatPrice("1234567.5", true));
            assertEquals("1,234,567", StringUtils.formatPrice("1234567.9", false));
        } finally {
            Locale.setDefault(Locale.Category.FORMAT, before);
        }
    }
}
