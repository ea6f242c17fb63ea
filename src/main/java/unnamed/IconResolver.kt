/*
 * Maps a percentage to one of twelve widget gauge drawables, in steps of ten.
 */
package unnamed

import com.lorvaria.cleaner.R

/** Gauge icons of the widgets: [iconIds] 0 is "unknown", 1..11 fill from 0 % to 100 %. */
object IconResolver {
    /**
     * The index is percent / 10 + 1, so 0..9 give 1, 55 gives 6 and only 100 gives 11; -1 or 101
     * give 0. enduranceIcon caps the score at 100 first, so 250 gives 11 while a negative score
     * still gives 0.
     */
    val iconIds = intArrayOf(
        R.drawable.ic_widget_level_0, R.drawable.ic_widget_level_1, R.drawable.ic_widget_level_2,
        R.drawable.ic_widget_level_3, R.drawable.ic_widget_level_4, R.drawable.ic_widget_level_5,
        R.drawable.ic_widget_level_6, R.drawable.ic_widget_level_7, R.drawable.ic_widget_level_8,
        R.drawable.ic_widget_level_9, R.drawable.ic_widget_level_10, R.drawable.ic_widget_level_11
    )

    /** The gauge of a percentage, in tens as the 360 widget picks it; outside 0..100 the "unknown" one. */
    fun iconFor(percent: Int) = iconIds[if (percent in 0..100) percent / 10 + 1 else 0]

    /** Endurance scores above 100 (more than a day left) show the full gauge. */
    fun enduranceIcon(score: Int) = iconFor(score.coerceAtMost(100))
}
