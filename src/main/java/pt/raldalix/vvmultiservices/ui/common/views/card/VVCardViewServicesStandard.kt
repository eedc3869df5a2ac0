/*
 * A vertical standard-service card with a rounded gradient background, a base64 icon with optional
 * icon and background tints, a title, subtitle and body, and an optional fixed service icon. Each
 * text setter also shows its view. showServiceIcon hides the subtitle, so the order of calls
 * decides which of the two is visible. The color presets recolor only the title and subtitle.
 */
package pt.raldalix.vvmultiservices.ui.common.views.card

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import databinding.VvCardViewServicesStandardBinding
import helpers.ColorHelper
import helpers.GradientHelper
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.loadImageBase64
import pt.talrezo.library.ui.extension.show

class VVCardViewServicesStandard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private val binding: VvCardViewServicesStandardBinding = VvCardViewServicesStandardBinding.inflate(LayoutInflater.from(context), this@VVCardViewServicesStandard)

    init {
        orientation = VERTICAL
    }

    /**
     * With omitted arguments both colors come from -1, opaque white, at an angle of 45; an
     * explicit null angle throws at colorAngle!!.
     */
    fun setGradient(initialBackgroundColor: String? = ColorHelper.colorToHex(-1), finalBackgroundColor: String? = ColorHelper.colorToHex(-1), colorAngle: Int? = 45) {
        // The final color comes first, so the gradient starts from finalBackgroundColor.
        val colors = intArrayOf(ColorHelper.parseColor(finalBackgroundColor), ColorHelper.parseColor(initialBackgroundColor))
        val orientation = GradientHelper.orientation(colorAngle!!)
        val gradientDrawable = GradientDrawable(orientation, colors)
        // Uses the standard radius, unlike the featured card's big radius.
        gradientDrawable.cornerRadius = resources.getDimension(R.dimen.vv_card_view_standard_corner_radius)
        binding.cardBackground.background = gradientDrawable
    }

    /**
     * The body view keeps its own color; only title and subtitle change.
     */
    fun applyGreyTextColors() {
        binding.cardViewTitle.setTextColor(ContextCompat.getColor(context, R.color.vv_grey_4))
        binding.cardViewSubTitle.setTextColor(ContextCompat.getColor(context, R.color.vv_grey_5))
    }

    fun applyWhiteTextColors() {
        binding.cardViewTitle.setTextColor(ContextCompat.getColor(context, R.color.vv_white))
        binding.cardViewSubTitle.setTextColor(ContextCompat.getColor(context, R.color.vv_white))
    }

    fun setIconImage(imageBase64: String, iconTint: String? = null, backgroundTint: String? = null) {
        binding.cardViewIcon.loadImageBase64(imageBase64)
        // A null or empty tint clears the filter, so a card reused with new data doesn't keep an
        // earlier tint.
        if (!iconTint.isNullOrEmpty()) {
            binding.cardViewIcon.setColorFilter(ColorHelper.parseColor(iconTint), PorterDuff.Mode.SRC_IN)
        } else {
            binding.cardViewIcon.clearColorFilter()
        }
        // The icon background tint follows the same rule, being cleared when none is given.
        if (!backgroundTint.isNullOrEmpty()) {
            binding.cardViewIcon.setBackgroundColorTint(ColorHelper.parseColor(backgroundTint))
        } else {
            binding.cardViewIcon.clearBackgroundTint()
        }
    }

    fun showServiceIcon() {
        // The subtitle is hidden to make room for the service icon, and a later setSubTitle shows
        // it again.
        binding.cardViewSubTitle.gone()
        binding.cardViewServiceIcon.show()
        binding.cardViewServiceIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_via_verde_electric))
    }

    fun setBody(text: String) {
        binding.cardViewBody.text = text
        binding.cardViewBody.show()
    }

    fun setSubTitle(text: String) {
        binding.cardViewSubTitle.text = text
        binding.cardViewSubTitle.show()
    }

    fun setTitle(text: String) {
        binding.cardViewTitle.text = text
        binding.cardViewTitle.show()
    }

    /**
     * Takes a resolved color int and overrides the tint from setIconImage until the next
     * setIconImage call.
     */
    fun setIconTint(color: Int) {
        binding.cardViewIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * This card has no subtitle hide method; showServiceIcon is the only call here that hides the
     * subtitle.
     */
    fun hideTitle() = binding.cardViewTitle.gone()

    fun hideServiceIcon() {
        binding.cardViewServiceIcon.gone()
    }
}
