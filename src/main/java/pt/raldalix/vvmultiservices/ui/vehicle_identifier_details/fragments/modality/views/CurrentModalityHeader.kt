/*
 * Fills a read-only header for the current modality from a Modality: name, price, an optional
 * "from" price and an optional discount. Price strings are split on "&": the text before the first
 * "&" goes into a plain text view, and the part after it, with the "&" put back, goes into an HTML
 * view. The init block hides the optional rows, and setHeader, the only public method, shows each
 * row only when it has data.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.modality.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import models.Modality
import databinding.CurrentModalityHeaderBinding

class CurrentModalityHeader(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies the (Context, AttributeSet) constructor that LayoutInflater needs to build the view
     * from XML, because Java callers do not see the defaulted primary constructor's shorter forms.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding = CurrentModalityHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The header is neither clickable nor focusable, so it takes no taps or focus itself.
        isClickable = false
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
        // Keeps only the text before the first "&". For example, "10&x" shows "10", and a string
        // with no "&" is shown whole.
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
        // An empty from-price hides the whole row. Otherwise the same split applies, so "5&z"
        // shows "5" and renders "&z".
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
            if (modalityDiscount.isNotEmpty()) {
                text = modalityDiscount
                show()

                // The extra top padding on the name exists only while the discount is visible.
                // setPadding also zeroes the left, right and bottom padding in both branches.
                binding.tvModalityName.setPadding(
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_0_5x),
                    0,
                    0
                )
            } else {
                gone()

                binding.tvModalityName.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }

    fun setHeader(modality: Modality) {
        setModalityName(modality.name.orEmpty())
        setPrice(modality.price.orEmpty())
        // The same price string goes to both setPrice and setMonthYear, and each reads a different
        // side of the "&".
        setMonthYear(modality.price.orEmpty())
        setFromPrice(modality.fromPrice.orEmpty())
        setModalityDiscount(modality.discount.orEmpty())
    }
}
