/*
 * Lays out the cancellation confirmation screen by inflating its binding straight into this
 * ConstraintLayout and exposing the cancel button, keep button and multi-state container for the
 * activity to wire up. The service list has no adapter until setupView is called.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_cancel_confirmation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import databinding.ViewSplitBillingCancelConfirmationBinding

import pt.talrezo.library.ui.view.MultiStateView
import pt.talrezo.library.ui.view.button.VVButton
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.SplitBillMobilityAddOnService

import servicelist.ServicesListAdapter

class SplitBillingCancelConfirmationView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Passing this as the parent attaches the inflated layout to this view, so no separate addView
     * is needed.
     */
    private val binding = ViewSplitBillingCancelConfirmationBinding.inflate(LayoutInflater.from(context), this)

    private val servicesListAdapter: ServicesListAdapter by lazy {
        ServicesListAdapter()
    }

    /**
     * Each call sets a new LinearLayoutManager and reattaches the same lazily built adapter with
     * the new items; a null list shows nothing.
     */
    fun setupView(list: List<SplitBillMobilityAddOnService>?) {
        binding.rvServices.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = servicesListAdapter.apply {
                (list ?: emptyList()).apply {
                    updateItems(this)
                }
            }
        }
    }

    /**
     * These getters read the binding on every access rather than caching the views.
     */
    val cancelBtn: VVButton
        get() = binding.btnCancel

    val keepAddOnBtn: VVButton
        get() = binding.tvKeepAddOn

    val msv: MultiStateView
        get() = binding.msv
}
