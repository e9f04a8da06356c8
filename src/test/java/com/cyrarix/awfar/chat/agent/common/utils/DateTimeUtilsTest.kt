package com.cyrarix.awfar.chat.agent.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateTimeUtilsTest {
    @Test
    fun stringForTimeShowsHoursOnlyWhenThereAreAny() {
        assertEquals("1:02:05", DateTimeUtils.stringForTime(3_725_000))
        assertEquals("01:05", DateTimeUtils.stringForTime(65_999))
    }
}
