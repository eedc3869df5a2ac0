/*
 * Shows one charging service as a plug row with its power, plug type, plug icon and name parts,
 * all read from the first variant's metadata. The layout is inflated into this ConstraintLayout
 * when the view is constructed, and setupView then fills it.
 */
package pt.talrezo.echarging.ui.start_charging.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import databinding.ChargingPlugViewBinding
import format.PowerFormatter
import pt.talrezo.echarging.linkbeyond.models.EChargingService
import pt.talrezo.echarging.ui.filters.enums.PowerOutletTypeEnum
import pt.talrezo.echarging.ui.map.models.PowerOutlet

class ChargingPlugView (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Gives XML inflation the two-argument constructor it looks up, because Kotlin default
     * parameters alone add no such overload for Java callers.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding = ChargingPlugViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun setupView(data: EChargingService){
        // A null list, an empty list or null metadata leaves every view unchanged.
        with(data.variantList?.firstOrNull()?.metadata) {
            if (this != null) {
                binding.tvPower.text = PowerFormatter.format(maxElectricPower)
                // If the standard is not recognised, the four fields below are skipped and keep
                // their earlier contents, so only the power text changes.
                PowerOutletTypeEnum.fromStandard(standard)?.let { powerOutlet ->
                    binding.tvNameSuffix.text = data.nameSuffix
                    binding.tvPlugType.text = powerOutlet.getLocalizedName(context)
                    val powerOutletItem = PowerOutlet(powerOutlet, false)
                    // Glide loads the icon asynchronously, so the image can appear after setupView
                    // returns.
                    Glide.with(context).load(powerOutletItem.icon).into(binding.ivPlug)
                    binding.tvNameNumber.text = data.nameNumber
                }
            }
        }
    }
}
