/*
 * Compound view that inflates the operation-costs layout into itself and fills its breakdown and
 * total text fields. bindCardPrices reads the prices of the first card's first service variant and
 * joins the nonzero flat, time and energy prices with " + ". When none of them is nonzero, it
 * shows a generic operation cost string instead. Each price passes through formatPrice before it
 * goes into a format string.
 */
package pt.talrezo.echarging.ui.map.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import java.text.DecimalFormat
import databinding.BottomSheetOperationCostsBinding
import resources.R
import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.echarging.ui.map.enums.PriceEnum

class BottomSheetOperationCostsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: BottomSheetOperationCostsBinding

    init {
        orientation = VERTICAL
        // Passing this as the parent puts the inflated views straight into this vertical layout.
        binding = BottomSheetOperationCostsBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Appends the formatted value through the given format string only when show is true. It puts
     * " + " first unless the builder is still empty, so the first shown part has no leading
     * separator. Example: flat and energy shown, time not, gives "flat-part + energy-part".
     */
    private fun StringBuilder.appendCost(show: Boolean, value: Double?, stringRes: Int): StringBuilder {
        if (show) {
            if (isNotEmpty()) append(" + ")
            append(context.getString(stringRes, formatPrice(value)))
        }
        return this
    }

    @SuppressLint("SetTextI18n")
    fun bindCardPrices(cardsList: List<EChargingCard>, total: Double) {
        // cardsList must not be empty, since first() throws then; a null services, variants,
        // metadata or prices returns early and leaves both text views unchanged.
        val prices = cardsList.first().services?.first()?.variants?.first()?.metadata?.prices ?: return
        val flat = prices.firstOrNull { it.type == PriceEnum.FLAT }?.value
        val time = prices.firstOrNull { it.type == PriceEnum.TIME }?.value
        val energy = prices.firstOrNull { it.type == PriceEnum.ENERGY }?.value
        // A 0.0 price counts as absent, so it is left out of the breakdown just like a missing
        // one.
        val showFlat = flat != null && flat != 0.0
        val showTime = time != null && time != 0.0
        val showEnergy = energy != null && energy != 0.0
        val breakdownText = if (showFlat || showTime || showEnergy) {
            StringBuilder().apply {
                appendCost(showFlat, flat, R.string.cost_print_start)
                appendCost(showTime, time, R.string.cost_print_time)
                appendCost(showEnergy, energy, R.string.cost_print_energy)
            }.toString()
        } else {
            context.getString(R.string.operation_cost)
        }
        binding.costDetails.text = breakdownText
        binding.totalCost.text = context.getString(R.string.cost_print_energy, formatPrice(total))
    }
    private fun formatPrice(price: Double?): String? {
        // The pattern keeps at least one integer digit and up to four decimals with no trailing
        // zeros: 2.50 gives "2.5", 0.123456 gives "0.1235" under DecimalFormat's default HALF_EVEN
        // rounding, and null stays null.
        return price?.let { DecimalFormat("0.####").format(it) }
    }
}
