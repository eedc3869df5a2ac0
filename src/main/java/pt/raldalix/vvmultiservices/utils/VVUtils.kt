/*
 * Stateless UI helpers: month names from dates or the clock, menu-item tinting, per-channel colour
 * blending, fixed-width text wrapping, word capitalization and an app-bar collapse fraction.
 */
package pt.raldalix.vvmultiservices.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import com.google.android.material.appbar.AppBarLayout
import java.time.YearMonth
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import pt.raldalix.vvmultiservices.ui.common.models.Months
import wk.toLocalDateTime

object VVUtils {

    fun formatMonthName(date: Date): String {
        val month = date.toLocalDateTime().monthValue
        return Months.fromNumber(month).toString()
    }

    fun getPreviousMonthName(): String {
        val currentDate = YearMonth.now()
        val previousMonth = currentDate.minusMonths(1)
        val month = previousMonth.month.value
        return Months.fromNumber(month).toString()
    }

    fun formatYearMonth(date: Date): String {
        val monthYear = date.toLocalDateTime()
        // The month part is the java.time Month enum name in uppercase, such as MARCH, not its
        // number.
        return "${monthYear.year}_${monthYear.month}"
    }

    fun MenuItem.setMenuItemColor(color: Int) {
        // The title is first turned into plain text, so any earlier spans are replaced by one
        // colour span over the whole title.
        val spannableTitle = SpannableString(title.toString())
        spannableTitle.setSpan(ForegroundColorSpan(color), 0, spannableTitle.length, 0)
        title = spannableTitle
    }

    /**
     * The offset is rounded, so start 0, stop 255 and fraction 0.5 give 127.5, which rounds to
     * 128.
     */
    private fun lerp(start: Int, stop: Int, fraction: Float): Int = start + (fraction * (stop - start)).roundToInt()

    fun blendColors(color1: Int, color2: Int, fraction: Float): Int {
        val r = lerp(Color.red(color1), Color.red(color2), fraction)
        val g = lerp(Color.green(color1), Color.green(color2), fraction)
        val b = lerp(Color.blue(color1), Color.blue(color2), fraction)
        val a = lerp(Color.alpha(color1), Color.alpha(color2), fraction)
        return Color.argb(a, r, g, b)
    }

    fun String.wrapText(limit: Int): String {
        // Adds a space after each run of exactly limit characters, so "abcdefg" with limit 3
        // becomes "abc def g"; trim drops the trailing space when the length is a multiple of
        // limit.
        val regex = Regex("(.{${limit}})")
        return replace(regex, "$1 ").trim()
    }

    fun String.capitalizeWords(): String {
        // Splits on single spaces, so repeated spaces yield empty words that are kept; "hELLO
        // wORLD" becomes "Hello World".
        return split(" ")
            .joinToString(" ") { word ->
                word.lowercase(Locale.getDefault()).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }
    }

    fun calculateScrollFraction(appBarLayout: AppBarLayout, verticalOffset: Int): Float {
        val totalScrollRange = appBarLayout.totalScrollRange
        // The offset runs from 0 when expanded to minus totalScrollRange when collapsed, giving 1
        // down to 0.
        return 1 - abs(verticalOffset).toFloat() / totalScrollRange
    }
}
