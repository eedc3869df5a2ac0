/*
 * A selectable row for one payment method: setPaymentMethod fills in the name, the formatted
 * reference and a current-method badge, and sets the starting check state. Clicks and long clicks
 * on the row only check the box. The listener is told about a method only when the box becomes
 * checked, never when it is cleared.
 */
package pt.raldalix.vvmultiservices.ui.update_payment_method.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import formatting.PaymentTextFormatter
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import databinding.PaymentMethodViewBinding

class PaymentMethodView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
        ContextThemeWrapper(context, R.style.VV_Ripple),
        attributeSet,
        defStyle
    ) {

    interface OnPaymentMethodSelectedListener {
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
    }

    /**
     * The two-argument inflate attaches the layout's children directly into this view.
     */
    private val binding = PaymentMethodViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Default size is full width and the height of the content.
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener { onSelectClick() }
        setOnLongClickListener { onSelectLongClick() }
    }

    @SuppressLint("SetTextI18n")
    fun setPaymentMethod(
        paymentMethod: PaymentMethod,
        listener: OnPaymentMethodSelectedListener?
    ) {
        // A null label shows as empty text, and a reference for which the formatter returns null
        // shows the long dash string instead.
        binding.tvName.text =
            paymentMethod.label.orEmpty()
        binding.tvReference.text =
            PaymentTextFormatter.formatReference(paymentMethod.reference) ?: context.getString(R.string.long_dash)
        // currentPaymentMethod is nullable, so null is treated like false: the badge is gone and
        // the box is unchecked.
        if (paymentMethod.currentPaymentMethod == true) {
            binding.tvActualPayment.text = context.getString(R.string.current_payment_method)
            binding.tvActualPayment.show()
            binding.cbSelect.isChecked = true
        } else {
            binding.tvActualPayment.gone()
            binding.cbSelect.isChecked = false
        }
        // This listener is set after the check state above, so that starting state is not reported
        // through it; with a null listener, changes go unreported.
        binding.cbSelect.setOnCheckedChangeListener { isChecked ->
            if (isChecked) listener?.onPaymentMethodSelected(paymentMethod)
        }
    }

    fun select() {
        binding.cbSelect.isChecked = true
    }

    fun deselect() {
        binding.cbSelect.isChecked = false
    }

    private fun onSelectClick() {
        select()
    }

    private fun onSelectLongClick(): Boolean {
        select()
        // Returning false leaves the long press unconsumed by this handler.
        return false
    }
}
