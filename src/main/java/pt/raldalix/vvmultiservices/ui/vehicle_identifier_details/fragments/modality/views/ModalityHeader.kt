/*
 * Fills a modality header that is also a selectable row with a checkbox. It splits prices the same
 * way as the current header: the text before the first "&" is plain text, and the rest is rendered
 * as HTML with the "&" restored. The discount only shows or hides its view and does not change the
 * name's padding. init hides the optional rows first, setHeader fills the views, and select()
 * ticks the checkbox, which fires whatever checked-change listener the owner has set on it.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.modality.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import models.Modality
import databinding.ModalityHeaderBinding

class ModalityHeader(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies the two-argument constructor that LayoutInflater calls when it builds this view
     * from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding = ModalityHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isClickable = false
        // The header does not take clicks or focus itself, so a tap on it is not consumed here.
        isFocusable = false
        hideOptionalViews()
    }

    private fun hideOptionalViews() {
        binding.tvModalityDiscount.gone()
        binding.llFromPrice.gone()
    }

    private fun setModalityName(modalityName: String) {
        binding.tvModalityName.text = modalityName
    }

    private fun setPrice(price: String) {
        binding.tvPrice.text = price.split("&").firstOrNull().orEmpty()
    }

    private fun setMonthYear(monthYear: String) {
        monthYear.split("&").let { tokens ->
            if (tokens.size > 1) {
                binding.tvMonthYearHtml.setHtml("&" + tokens[1])
            }
        }
    }

    private fun setFromPrice(fromPrice: String) {
        if (fromPrice.isNotEmpty()) {
            binding.llFromPrice.show()

            fromPrice.split("&").let { tokens ->
                binding.tvFromPrice.text = tokens.firstOrNull().orEmpty()
                if (tokens.size > 1) {
                    binding.fromPriceHtml.setHtml("&" + tokens[1])
                }
            }
        } else {
            binding.llFromPrice.gone()
        }
    }

    private fun setModalityDiscount(modalityDiscount: String) {
        binding.tvModalityDiscount.apply {
            // The discount text is set only when it is non-empty, and the view is hidden
            // otherwise.
            if (modalityDiscount.isNotEmpty()) {
                text = modalityDiscount
                show()
            } else {
                gone()
            }
        }
    }

    fun setHeader(modality: Modality) {
        setModalityName(modality.name.orEmpty())
        setPrice(modality.price.orEmpty())
        // setMonthYear receives the price string, not a separate field, and renders only the part
        // after its first "&".
        setMonthYear(modality.price.orEmpty())
        setFromPrice(modality.fromPrice.orEmpty())
        setModalityDiscount(modality.discount.orEmpty())
    }

    /**
     * Only checks the box. Any selection callback comes from the listener that ModalityView
     * attaches to this checkbox.
     */
    fun select() {
        binding.checkBox.isChecked = true
    }

    companion object
}
