/*
 * A card-styled button row with a left icon, text and a right icon, configured only from XML
 * attributes. The constructor inflates the layout into the card and gives the three children fresh
 * ids. It then sets a fixed background, corner radius and elevation from resources and reads the
 * text and icons. A non-null click listener also installs the theme's selectableItemBackground as
 * the card's foreground, and a null listener removes it.
 */
package pt.talrezo.library.ui.view.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import pt.talrezo.library.ui.extension.withStyledAttributes
import res.ColorRes
import res.DimenRes
import res.StyleableRes
import databinding.VVButtonNextBinding

class VVButtonNext @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = VVButtonNextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fresh ids keep several instances in one layout from sharing child ids, which would clash
        // when view state is saved and restored.
        binding.ivLeft.id = View.generateViewId()
        binding.tv.id = View.generateViewId()
        binding.ivRight.id = View.generateViewId()
        // Compat padding reserves room for the shadow on every API level, so the card measures the
        // same everywhere.
        useCompatPadding = true
        setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.buttonNextBackground))
        radius = resources.getDimensionPixelOffset(DimenRes.buttonNextCornerRadius).toFloat()
        cardElevation = resources.getDimensionPixelOffset(DimenRes.buttonNextElevation).toFloat()
        handleAttributes(attrs)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        val foreground =
            if (listener != null) {
                val value = TypedValue()
                // Passing true resolves attribute references, so resourceId names the drawable
                // itself and not another attribute.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                ContextCompat.getDrawable(context, value.resourceId)
            } else {
                null
            }

        setForeground(foreground)

        super.setOnClickListener(listener)
    }

    private fun handleAttributes(attributeSet: AttributeSet?) {
        context.withStyledAttributes(attributeSet, StyleableRes.VVButtonNext) { typedArray ->
            val text = typedArray.getString(StyleableRes.VVButtonNext_text).orEmpty()
            // Missing icons give 0, and setImageResource with 0 leaves that ImageView without an
            // image.
            val leftIcon = typedArray.getResourceId(StyleableRes.VVButtonNext_leftIcon, 0)
            val rightIcon = typedArray.getResourceId(StyleableRes.VVButtonNext_rightIcon, 0)
            setText(text)
            setLeftIcon(leftIcon)
            setRightIcon(rightIcon)
        }
    }

    private fun setLeftIcon(@DrawableRes icon: Int) {
        binding.ivLeft.setImageResource(icon)
    }

    private fun setRightIcon(@DrawableRes icon: Int) {
        binding.ivRight.setImageResource(icon)
    }

    private fun setText(text: String) {
        binding.tv.text = text
    }
}
