/*
 * Wraps a RangeBar in a ConstraintLayout and reports pin moves to a RangeChangeListener as a pair
 * of pin indices. setRangeValues detaches the bar's listener around its own update, so only other
 * changes reach the listener.
 */
package pt.talrezo.echarging.ui.filters.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.appyvet.custommaterialrangebar.RangeBar
import databinding.PowerChargingRangeBarBinding

class PowerChargingRangeBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RangeBar.OnRangeBarChangeListener {

    /**
     * Set directly or through setInterface. While it is null, range changes are dropped.
     */
    var listener: RangeChangeListener? = null

    private val binding = PowerChargingRangeBarBinding.inflate(LayoutInflater.from(context), this)

    fun setRangeValues(min: Int, max: Int) {
        // Detach the listener so a programmatic change is not reported back
        binding.rangeBar.setOnRangeBarChangeListener(null)
        // Runs while no change listener is attached on the bar.
        binding.rangeBar.v(min, max)
        binding.rangeBar.setOnRangeBarChangeListener(this)
    }

    fun setInterface(listener: RangeChangeListener){
        this.listener = listener
    }

    override fun n(rangeBar: RangeBar?) {
    }

    override fun t(rangeBar: RangeBar?) {
    }

    /**
     * Only the pin indices are forwarded, not the pin value strings. Nothing is forwarded unless
     * both value strings are non-null.
     */
    override fun j(rangeBar: RangeBar?, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?) {
        if (leftPinValue != null && rightPinValue != null) {
            listener?.onRangeChanged(leftPinIndex, rightPinIndex)
        }
    }

    interface RangeChangeListener {

        /**
         * min and max receive the left and right pin indices.
         */
        fun onRangeChanged(min: Int, max: Int)

    }

}
