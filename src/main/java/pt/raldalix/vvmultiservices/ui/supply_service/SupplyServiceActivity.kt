/*
 * Screen where the user chooses to keep or deactivate the supply service of a PaymentMethod
 * received in the "PAYMENT_METHOD" intent extra. Two SupplyServiceView options exclude each other,
 * and checking either one enables the update button. Pressing update returns RESULT_OK with a copy
 * of the PaymentMethod whose supplyService reflects the choice, then closes.
 */
package pt.raldalix.vvmultiservices.ui.supply_service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import databinding.ActivitySupplyServiceBinding
import presentation.ActivityViewState
import presentation.ActivityViewStateModel
import presentation.ActivityViewStateRenderer
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod

class SupplyServiceActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySupplyServiceBinding =
        ActivitySupplyServiceBinding::inflate
) : BaseVVMultiservicesActivity<Any, ActivityViewState, ActivitySupplyServiceBinding>(),
    ActivityViewStateRenderer<Any>,
    SupplyServiceView.OptionListener,
    View.OnClickListener {

    companion object {
    }

    private val paymentMethod by lazy {
        // Read lazily, on the first update click. Throws if the extra is absent.
        intent.getParcelableExtra<PaymentMethod>("PAYMENT_METHOD")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(viewBinding.tb)
        viewBinding.btnUpdate.setOnClickListener(this)
        setupOptions()
    }

    private fun setupOptions() {
        // Each option's own view id is passed as its option id, so onOptionChecked can tell the
        // two rows apart by matching against these ids.
        viewBinding.keepService.setOption(viewBinding.keepService.context.getString(R.string.keep_supply_service), viewBinding.keepService.id, this)
        viewBinding.deactivateService.setOption(viewBinding.deactivateService.context.getString(R.string.deactivate_supply_service), viewBinding.deactivateService.id, this)

        viewBinding.title.text = getString(R.string.supply_service_title)
    }

    override fun onOptionChecked(id: Int, checked: Boolean) {
        // The two options exclude each other
        if (checked) {
            when (id) {
                viewBinding.keepService.id -> viewBinding.deactivateService.uncheck()
                viewBinding.deactivateService.id -> viewBinding.keepService.uncheck()
            }
        }

        // Enabled while at least one option is checked. Unchecking the only checked row disables
        // the button again.
        viewBinding.btnUpdate.isEnabled = viewBinding.keepService.state || viewBinding.deactivateService.state
    }

    override fun renderViewState(viewState: ActivityViewStateModel) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnUpdate -> {
                val data = Intent().apply {
                    putExtra(
                        "PAYMENT_METHOD",
                        paymentMethod.copy(supplyService = viewBinding.keepService.state)
                    )
                }
                setResult(Activity.RESULT_OK, data)
                finishAfterTransition()
            }
            R.id.ivClose -> onBackPressed()
        }
    }
}
