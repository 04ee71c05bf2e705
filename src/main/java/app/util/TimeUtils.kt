/*
 * Splits second counts into hours, minutes and seconds, and compares timestamps by calendar day
 * through the MillisToCalendar converter.
 */
package app.util

import java.util.Calendar
import java.util.Date

internal object TimeUtils {

    @JvmStatic
    fun toHourMinuteSecond(seconds: Long): IntArray {
        val oneHourSeconds = 3600L
        // Example: 3725 seconds gives 3725 / 3600 = 1 hour; the remainder of 125 gives 2 minutes
        // and 5 seconds, so the result is [1, 2, 5]. Hours are not capped at 24.
        val interval = seconds % oneHourSeconds
        return intArrayOf(
            (seconds / oneHourSeconds).toInt(),
            (interval / 60).toInt(),
            (interval % 60).toInt()
        )
    }

    /**
     * 判断两个时间戳是否在同一天上
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val millisToCalendar = MillisToCalendar
        val cal1 = millisToCalendar(time1)
        val cal2 = millisToCalendar(time2)
        // Calendar.getInstance uses the default time zone and locale, so "same day" depends on the
        // device's zone.
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
                && cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
                && cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    }

    private object MillisToCalendar : Function1<Long, Calendar> {
        override fun invoke(millis: Long): Calendar {
            return Calendar.getInstance().also { it.time = Date(millis) }
        }

    }
}
