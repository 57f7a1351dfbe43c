/*
 * Pins the default locale to US around each test, so the expected separators do not vary with the
 * machine's locale.
 */
package com.lorrero.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

/**
 * Counts (likes, views, posts) and durations shown in lists.
 */
public class StringUtilsCountTest {

    /**
     * Held so that tearDown can restore the default for later tests in the same JVM.
     */
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void countsUnderAThousandStayWholeAboveAreInKAndM() {
        assertEquals("999", StringUtils.numString(999));
        assertEquals("1.0K", StringUtils.numString(1000));
        assertEquals("1.5K", StringUtils.numString(1500));
        assertEquals("2.3M", StringUtils.numString(2_345_678));
        // 999,960 is 999.96K. Rounding to one decimal carries it up to the next unit, giving 1.0M
        // instead of 1000.0K.
        assertEquals("1.0M", StringUtils.numString(999_960));
    }

    @Test
    public void durationsAndCosts() {
        assertEquals("02'05\"", StringUtils.readableDuration(125));
        // 3725 s is 1 h 2 min 5 s, and hours are not padded. 90000 s stays 25 hours rather than
        // wrapping into days.
        assertEquals("1:02'05\"", StringUtils.readableDuration(3725));
        assertEquals("25:00'00\"", StringUtils.readableDuration(90000));
        assertEquals("1,234,567", StringUtils.getCostString(1_234_567));
        assertEquals("999", StringUtils.getCostString(999));
    }
}
