/*
 * Shows an add-on's status card and lets a caller react when its submit button is pressed. The
 * layout is inflated straight into this ConstraintLayout, and `msvButtons` hands the binding's
 * MultiStateView to callers. `setPendingState` switches the card to a pending look: pending icon
 * and text, a description chosen by the flag, grey icons and a disabled submit button.
 * `setSubmitAction` wires the button so that a click passes the given services list to the
 * listener through `notifySubmit`.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_agreement.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.ActiveMobilityAdditiveBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.SplitBillMobilityAddOnService

class ActiveMobilityAdditiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing `this` as the parent attaches the inflated layout to this view during construction,
     * so every binding field can be used at once.
     */
    val binding = ActiveMobilityAdditiveBinding
        .inflate(LayoutInflater.from(context), this)

    interface OnSubmitListener {
        fun onServicesSubmitted(services: List<SplitBillMobilityAddOnService>?)
    }

    val msvButtons: MultiStateView get() = binding.msvButtons

    /**
     * Nothing in this class removes the grey tint or re-enables the submit button, so the pending
     * look stays until the views are changed from outside.
     */
    fun setPendingState(isActivated: Boolean){
        binding.statusIcon.setImageResource(R.drawable.ic_pending)
        binding.statusText.text = context.getString(R.string.pending)
        // true picks the activated description and false picks the canceled one.
        binding.descriptionText.text =
            if (isActivated) context.getString(R.string.additive_activated_description) else context.getString(R.string.additive_canceled_description)
        // Tint the icons grey
        binding.leftIcon.setColorFilter(ContextCompat.getColor(context, R.color.vv_grey_3))
        binding.rightIcon.setColorFilter(ContextCompat.getColor(context, R.color.vv_grey_3))
        binding.topIcon.setColorFilter(ContextCompat.getColor(context, R.color.vv_grey_3))
        binding.bottomIcon.setColorFilter(ContextCompat.getColor(context, R.color.vv_grey_3))
        binding.middleIcon.setColorFilter(ContextCompat.getColor(context, R.color.vv_grey_3))
        binding.lowerIcon.setColorFilter(ContextCompat.getColor(context, R.color.vv_grey_3))
        binding.centerIcon.setColorFilter(ContextCompat.getColor(context, R.color.vv_grey_3))

        // Disable the Submit button
        binding.submitButton.isEnabled = false
    }
    /**
     * The list is captured when this is called, not when the button is clicked. Calling this again
     * replaces the earlier click listener.
     */
    fun setSubmitAction(listener: OnSubmitListener?, services: List<SplitBillMobilityAddOnService>?) {
        binding.submitButton.setOnClickListener { notifySubmit(listener, services, it) }
    }

    /**
     * Services are forwarded as given, including null. A click with a null listener does nothing.
     */
    private fun notifySubmit(listener: OnSubmitListener?, services: List<SplitBillMobilityAddOnService>?, view: View) {
        listener?.onServicesSubmitted(services)
    }
}
