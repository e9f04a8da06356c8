/*
 * Formats and parses dates and times with SimpleDateFormat and Calendar. Timestamps in seconds
 * become date or hour strings, and yyyy-MM-dd strings become long dates or epoch milliseconds.
 * Millisecond durations become clock-style strings. Every call builds its own formatter, so no
 * formatter state is shared between calls.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    const val NORMAL_DATE_FORMAT = "dd/MM/yyyy"
    const val DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"
    const val LONG_DATE_FORMAT = "dd MMMM yyyy"
    /**
     * An Int: 24*60*60*1000 is 86,400,000.
     */
    const val DAY_IN_MILLISECONDS =  24 * 60 * 60 * 1000
    /**
     * Must be Long, since 2,628,000,000 is above Int's maximum of 2,147,483,647.
     */
    const val MONTH_IN_MILLISECONDS  = 2628000000L
    const val MAX_HOUR_FOR_NEXT_DAY_DELIVERY = 17
    /**
     * 12-hour time with a colon before the AM/PM marker, e.g. 03:07:PM in an English locale.
     */
    const val DATE_FORMAT_HOUR_MINUTES = "hh:mm:aa"

    /**
     * The locale defaults to English, so month and day names stay English unless the caller passes
     * another locale.
     */
    fun formatDate(date: Date, format: String, locale: Locale = Locale.ENGLISH): String {
        return  SimpleDateFormat(format,locale).format(date)
    }

    /**
     * Takes seconds since the epoch and multiplies by 1000 for Date. E.g. 86400 gives 02/01/1970
     * in UTC, and the output follows the device time zone.
     */
    fun convertTimeStampToStringDate(timestamp: Long): String {
        return SimpleDateFormat(NORMAL_DATE_FORMAT).format(Date(timestamp * 1000))
    }

    fun convertTimeStampToStringHours(timestamp: Long): String {
        return SimpleDateFormat(DATE_FORMAT_HOUR_MINUTES).format(Date(timestamp * 1000))
    }

    /**
     * Reads the local hour as a 24-hour "HH" prefix and compares it with 17, so 17:59 gives false
     * and 18:00 gives true.
     */
    fun isCurrentHourAboveMaxDeliveryTimeForNextDay(): Boolean {
        val cal =
            Calendar.getInstance(Locale.getDefault())
        cal.timeInMillis = System.currentTimeMillis()
        val date =
            DateFormat.format("HH:mm", cal)
                .toString()
        val currentHour = date.substring(0, 2)
        return currentHour.toInt() > MAX_HOUR_FOR_NEXT_DAY_DELIVERY
    }

    /**
     * E.g. "2021-03-05" with "en" gives "05 March 2021"; parse throws ParseException on text it
     * cannot read.
     */
    fun formatOrderHistoryDate(stringDate:String , lang : String):String{
        val inputFormat = SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD)
        val outputFormat = SimpleDateFormat(LONG_DATE_FORMAT,Locale(lang))
        val timeStamp = inputFormat.parse(stringDate)
        return   outputFormat.format(timeStamp)
    }

    /**
     * Returns epoch milliseconds for midnight at the start of that day in the device time zone.
     */
    fun convertDateToTimeStamp(stringDate:String): Long {
        val inputFormat = SimpleDateFormat(DATE_FORMAT_YYYY_MM_DD)
        val timeStamp = inputFormat.parse(stringDate)
        return timeStamp.time
    }

    /**
     * Uses Calendar numbering: 1 is Sunday through 7 for Saturday.
     */
    fun getCurrentDayOfWeek() : Int{
        val c = Calendar.getInstance()
        return c.get(Calendar.DAY_OF_WEEK)
    }

    fun getUserTimeZone(): TimeZone {
        return TimeZone.getDefault()
    }

    fun getServerTimeZone(): TimeZone? {
        return TimeZone.getDefault() //todo get server time zone
    }

    /**
     * Leftover milliseconds are dropped. E.g. 3,725,000 ms gives 1:02:05, and 65,000 ms gives
     * 01:05 because hours are left out when zero.
     */
    fun stringForTime(timeMs: Long): String? {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())

        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        formatBuilder.setLength(0)
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }
}
