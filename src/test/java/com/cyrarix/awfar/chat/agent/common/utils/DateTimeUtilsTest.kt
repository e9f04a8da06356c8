/*
 * Checks how DateTimeUtils formats media durations and message timestamps. The timestamp test pins
 * the default time zone and restores the old one afterwards.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeUtilsTest {
    @Test
    fun stringForTimeShowsHoursOnlyWhenThereAreAny() {
        // 3_725_000 ms is 3725 s, which is 1 h 2 min 5 s.
        assertEquals("1:02:05", DateTimeUtils.stringForTime(3_725_000))
        // 65_999 ms is cut to 65 s, with the remaining 999 ms dropped. There is no hour, so only
        // minutes and seconds show.
        assertEquals("01:05", DateTimeUtils.stringForTime(65_999))
    }

    /** Message and conversation rows show their time (seconds) on a 12-hour clock, in the device's zone. */
    @Test
    fun messageTimesAreSecondsShownOnATwelveHourClock() {
        val zone = TimeZone.getDefault()
        // A fixed zone makes the expected text independent of the machine. finally puts the old
        // default back for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"))
        try {
            assertEquals("12:13:AM", DateTimeUtils.convertTimeStampToStringHours(1_700_000_000))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
