/*
 * Custom ConstraintLayout that inflates a charging info layout into itself, paints a white
 * background and fills its title and subtitle from XML attributes. setTitle can replace the title
 * afterwards.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.withStyledAttributes
import pt.raldalix.vvmultiservices.databinding.ChargingInfoBinding

import resources.getColorValue

class ChargingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    private val binding: ChargingInfoBinding =
        ChargingInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(getColorValue(R.color.White))
        // Runs after binding is initialized because property initializers run before this init
        // block in declaration order.
        applyAttributes(attrs)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.withStyledAttributes(attrs, R.styleable.ChargingInfoView) {
            // Styleable indexes: 1 is the title, 0 is the subtitle
            val title = it.getString(1)
            val subtitle = it.getString(0)

            // getString returns null for an attribute that is not set, which leaves that text view
            // empty.
            binding.tvTitle.text = title
            binding.tvSubtitle.text = subtitle
        }
    }
}
