/*
 * Compares year and day of year in the default time zone, so 23:59 and 00:01 the next day differ.
 */
package unnamed

import java.util.Calendar

/** True when [time] falls on the same local calendar day as [now]. */
fun isToday(time: Long, now: Long): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = time }
    val b = Calendar.getInstance().apply { timeInMillis = now }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
