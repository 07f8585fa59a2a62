package app.network

import java.util.Calendar
import java.util.TimeZone

object DateUtils {
    /**
     * Whether the two instants fall on the same calendar day in the time zone.
     */
    @JvmStatic
    fun isSameDay(first: Long, second: Long, timeZone: TimeZone): Boolean {
        val a = Calendar.getInstance(timeZone).apply { timeInMillis = first }
        val b = Calendar.getInstance(timeZone).apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
