/*
 * Shows an integer amount between minus and plus buttons, with each click moving it by one. Every
 * change goes through setAmount, which clamps to the optional bounds, notifies the listener and
 * then rewrites the label.
 */
package pt.raldalix.vvmultiservices.ui.common.amount.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import vt.VvAmountBinding

class VVAmountView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    private val binding = VvAmountBinding.inflate(LayoutInflater.from(context), this)
    private var amount: Int = 0
    private var minimum: Int? = null
    private var maximum: Int? = null
    private var listener: OnAmountChangedListener? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        bindClickListeners()
    }

    private fun bindClickListeners() {

        binding.minusButton.setOnClickListener {
            setAmount(amount - 1)
        }

        binding.plusButton.setOnClickListener {
            setAmount(amount + 1)
        }

        // This runs before any listener can be attached, so the initial zero is shown but reported
        // to no one.
        setAmount(0)
    }

    /**
     * Minimum is applied before maximum, so with minimum 5 and maximum 3 a value of 4 becomes 5
     * and then 3. The listener fires on every call, even when the value is unchanged, and it fires
     * before the label updates.
     */
    fun setAmount(amount: Int) {
        this.amount = amount
        minimum?.let {
            if (this.amount < it) {
                this.amount = minimum!!
            }
        }
        maximum?.let {
            if (this.amount > it) {
                this.amount = maximum!!
            }
        }
        listener?.onAmountChanged(this.amount)
        refreshLabel()
    }

    private fun refreshLabel() {
        binding.amountText.text = amount.toString()
    }

    fun getAmount(): Int {
        return amount
    }

    fun setListener(listener: OnAmountChangedListener?) {
        this.listener = listener
    }

    /**
     * Neither bound setter reclamps the current amount; a bound only takes effect on the next
     * setAmount call.
     */
    fun setMaximum(maximum: Int) {
        this.maximum = maximum
    }

    fun setMinimum(minimum: Int) {
        this.minimum = minimum
    }


    interface OnAmountChangedListener {
        fun onAmountChanged(amount: Int)
    }
}
