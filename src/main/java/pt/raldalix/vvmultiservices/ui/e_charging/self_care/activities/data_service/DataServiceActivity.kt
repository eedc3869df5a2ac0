/*
 * Shows one data service's name, description and tariff inside a multi-state container driven by
 * renderState. onCreate sets the toolbar title and back arrow. observeState hands the container to
 * observeWithLoading. Content states fill the text views through showServiceInfo, which falls back
 * to the no_info string for any missing value. Error states show a dialog and return the container
 * to its content view.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.self_care.activities.data_service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import dataserviceview.DataServiceView
import dataservicemodels.DataServiceInfo
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import databinding.ActivitySelfCareDataServiceBinding
import wi.o_2

class DataServiceActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySelfCareDataServiceBinding =
        ActivitySelfCareDataServiceBinding::inflate
) : BaseVVMultiservicesActivity<DataServiceView, DataServicePresenter, ActivitySelfCareDataServiceBinding>(),
    DataServiceView {

    companion object {

        fun start(context: Context?) {
            // A null context is ignored, and nothing is started.
            context?.also {
                it.startActivity(
                    Intent(
                        context,
                        DataServiceActivity::class.java
                    )
                )
            }
        }
    }

    override fun renderState(viewState: DataServiceViewState) {
        when (viewState) {
            is DataServiceViewState.Error -> {
                // The container is set to CONTENT after the dialog is shown, so the loading view
                // does not stay on screen behind the error.
                FragmentDialogs.show(this, viewState.data, false)
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }
            is DataServiceViewState.Loading -> {
                binding.msv.viewState = MultiStateView.ViewState.LOADING
            }
            is DataServiceViewState.Content -> {
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
                showServiceInfo(viewState.data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.tbSelfCare, getString(R.string.data_service))
        setHomeIcon(ToolbarHome.ARROW)
    }

    override fun observeState(): o_2<Unit> {
        return observeWithLoading(binding.msv)
    }

    /**
     * A null info, or a null field, shows the no_info text in place of that value.
     */
    private fun showServiceInfo(info: DataServiceInfo?) {
        binding.tvName.text = info?.name ?: getString(R.string.no_info)
        binding.tvDescription.text = info?.description ?: getString(R.string.no_info)

        val amount = info?.tariff?.amount
        val currency = info?.currency?.code

        // Both parts are required. Amount 0.25 with code "EUR" formats with "eur". If either the
        // amount or the currency is missing, no_info is shown.
        binding.tvTariff.text =
            if (amount != null && currency != null) {
                getString(
                    R.string.tariff_value,
                    amount,
                    currency.lowercase()
                )
            } else {
                getString(R.string.no_info)
            }



    }
}
