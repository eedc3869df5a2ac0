/*
 * A notification badge whose image holds a drawable built from the formatted count, with a
 * background tinted from an XML attribute. setNumberOfNotifications formats the count, builds a
 * new drawable, passes it half the layout height, and shows or hides the image. A layout listener
 * on the image repeats the height step whenever the image is laid out again.
 */
package pt.talrezo.library.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.VVNotificationBinding
import f1.a_2
import pt.talrezo.library.ui.enums.VVFont
import pt.talrezo.library.ui.extension.withStyledAttributes
import res.ColorRes
import res.DimenRes
import res.StyleRes
import res.StyleableRes

class VVNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemeWrapper(context, StyleRes.notificationTheme), attrs, defStyleAttr) {

    private val binding = VVNotificationBinding.inflate(LayoutInflater.from(context), this)

    private val maxCount = 999
    private val baseSize = resources.getDimension(DimenRes.notificationBadgePadding)
    /**
     * A one-character label uses 1.8 times the base padding; for example, a base of 4 px gives 7.2
     * px.
     */
    private val singleDigitSize = baseSize * 1.8f

    init {
        binding.image.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateCornerRadius()
        }

        handleAttrs(attrs)
    }

    private fun handleAttrs(attrs: AttributeSet?) {
        context.withStyledAttributes(attrs, StyleableRes.VVNotification) {
            binding.background.setColorFilter(
                it.getColor(
                    StyleableRes.VVNotification_backgroundColor,
                    ContextCompat.getColor(context, ColorRes.notificationBackground)
                )
            )
        }
    }

    private fun buildBadgeDrawable(numberOfNotifications: String): a_2 {
        val size = if (numberOfNotifications.length == 1) {
            singleDigitSize
        } else {
            baseSize
        }

        // The chosen size goes to the first and third arguments of c, and baseSize to the second
        // and fourth.
        return a_2.b_2()
            .g(2)
            .a(ContextCompat.getColor(context, ColorRes.white))
            .e(ContextCompat.getColor(context, ColorRes.colorAccent))
            .f(resources.getDimension(DimenRes.notificationTextSize))
            .h(VVFont.PROMETO_MEDIUM.getTypeface(context))
            .d(numberOfNotifications)
            .c(size, baseSize, size, baseSize, 0f)
            .b()
    }

    /**
     * A null drawable is skipped. The value passed is half this layout's height, so a 48 px tall
     * view passes 24f.
     */
    private fun updateCornerRadius() {
        (binding.image.drawable as a_2?)?.u(height / 2f)
    }

    fun setNumberOfNotifications(numberOfNotifications: Int) {
        // Counts above 999 are capped, so 1500 shows as 999+.
        val formattedNumberOfNotifications = if (numberOfNotifications > maxCount) {
            "$maxCount+"
        } else {
            numberOfNotifications.toString()
        }

        binding.image.setImageDrawable(buildBadgeDrawable(formattedNumberOfNotifications))
        updateCornerRadius()

        // The badge is still rebuilt for zero or negative counts, but only positive counts leave
        // it visible.
        if (numberOfNotifications > 0) {
            show()
        } else {
            hide()
        }
    }

    private fun hide() {
        binding.image.visibility = View.GONE
    }

    private fun show() {
        binding.image.visibility = View.VISIBLE
    }
}
