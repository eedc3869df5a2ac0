/*
 * A vertical featured-service card with a rounded gradient background, a base64 icon with optional
 * tint, a title, subtitle and message, and an optional fixed service icon. Each text setter also
 * shows its view, and the hide methods take title, subtitle or service icon away again. The two
 * color presets recolor all three text views at once.
 */
package pt.raldalix.vvmultiservices.ui.common.views.card

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import databinding.VvCardViewServicesFeaturedBinding
import helpers.ColorHelper
import helpers.GradientHelper
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.loadImageBase64
import pt.talrezo.library.ui.extension.show

class VVCardViewServicesFeatured @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private val binding: VvCardViewServicesFeaturedBinding = VvCardViewServicesFeaturedBinding.inflate(LayoutInflater.from(context), this@VVCardViewServicesFeatured)

    init {
        orientation = VERTICAL
    }

    /**
     * The default hex comes from -1, the ARGB int for opaque white, so omitted colors give a plain
     * white card.
     */
    fun setGradient(initialBackgroundColor: String? = ColorHelper.colorToHex(-1), finalBackgroundColor: String? = ColorHelper.colorToHex(-1), colorAngle: Int? = 45) {
        // The final color is listed first, so the drawable starts from finalBackgroundColor along
        // the orientation.
        val colors = intArrayOf(ColorHelper.parseColor(finalBackgroundColor), ColorHelper.parseColor(initialBackgroundColor))
        // The default 45 only applies when the argument is omitted; an explicit null throws
        // NullPointerException here.
        val orientation = GradientHelper.orientation(colorAngle!!)
        val gradientDrawable = GradientDrawable(orientation, colors)
        // Uses the same big radius dimension as the images in VVHTMLParserView.
        gradientDrawable.cornerRadius = resources.getDimension(R.dimen.vv_card_view_big_corner_radius)
        binding.cardBackground.background = gradientDrawable
    }

    /**
     * Title and message share one grey resource, while the subtitle uses another.
     */
    fun applyGreyTextColors() {
        binding.cardViewTitle.setTextColor(ContextCompat.getColor(context, R.color.vv_grey_4))
        binding.cardViewSubTitle.setTextColor(ContextCompat.getColor(context, R.color.vv_grey_5))
        binding.cardViewMessage.setTextColor(ContextCompat.getColor(context, R.color.vv_grey_4))
    }

    fun applyWhiteTextColors() {
        binding.cardViewTitle.setTextColor(ContextCompat.getColor(context, R.color.vv_white))
        binding.cardViewSubTitle.setTextColor(ContextCompat.getColor(context, R.color.vv_white))
        binding.cardViewMessage.setTextColor(ContextCompat.getColor(context, R.color.vv_white))
    }

    fun setIconImage(imageBase64: String, iconTint: String? = null) {
        binding.cardViewIcon.loadImageBase64(imageBase64)
        // A tint is applied only when non-null and non-empty; otherwise any earlier color filter
        // is left on the icon.
        iconTint?.let {
            if(it.isNotEmpty()) {
                binding.cardViewIcon.setColorFilter(ColorHelper.parseColor(it), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Always shows the same electric drawable, whatever icon was loaded before.
     */
    fun showServiceIcon() {
        binding.cardViewServiceIcon.show()
        binding.cardViewServiceIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_via_verde_electric))
    }

    /**
     * There is no hide method for the message, so once shown it stays visible.
     */
    fun setBody(text: String) {
        binding.cardViewMessage.text = text
        binding.cardViewMessage.show()
    }

    fun setSubTitle(text: String) {
        binding.cardViewSubTitle.text = text
        binding.cardViewSubTitle.show()
    }

    fun setTitle(text: String) {
        binding.cardViewTitle.text = text
        binding.cardViewTitle.show()
    }

    fun hideSubTitle() = binding.cardViewSubTitle.gone()

    fun hideTitle() = binding.cardViewTitle.gone()

    fun hideServiceIcon() {
        binding.cardViewServiceIcon.gone()
    }
}
