/*
 * Introduces service activation and leads the user into onboarding. Presenter view states are
 * rendered into a multi-state view as loading, content or error. When initial data arrives it is
 * stored and the energy price is shown in the info title. The activate button then opens
 * OnBoardingActivity with that stored data and closes this screen, so a FieldsVisibleState render
 * must come before the button is used.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.service_activation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.ActivityServiceActivationBinding
import pt.raldalix.vvmultiservices.ui.account.user.models.InitialInfoServiceActivation
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.onboarding.OnBoardingActivity
import serviceactivation.ServiceActivationView
import wi.o_2

class ServiceActivationActivity(
        override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityServiceActivationBinding = ActivityServiceActivationBinding::inflate
) : BaseVVMultiservicesActivity<ServiceActivationView, AddAssociatedUserPresenter, ActivityServiceActivationBinding>(), ServiceActivationView {

    /**
     * Set only by the FieldsVisibleState branch, so a click before that state arrives throws on
     * the uninitialized lateinit.
     */
    lateinit var initialInfo: InitialInfoServiceActivation

    override fun render(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                initialInfo = viewState.initialInfoSA

                // Skipped once the activity is finishing. Otherwise the energy price is filled
                // into the title format string.
                if (!isActivityFinishing()) viewBinding.chargingInfoView.setTitle(getString(R.string.charge_your_vehicle_info_title1, viewState.initialInfoSA.energyPrice))

                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is AddAssociatedUserViewState.ErrorMessageState -> viewBinding.multiStateView.setViewState(MultiStateView.ViewState.ERROR)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(viewBinding.tbServiceActivation)

        viewBinding.btnActivateService.setOnClickListener {
            OnBoardingActivity.start(this, initialInfo)
            // Finishing here means going back from onboarding does not return to this screen.
            finishAfterTransition()
        }

        analyticsRepository.logServiceActivationScreen()
    }

    override fun loadInitialInfoIntent(): o_2<Unit> = observeInitialState()

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing. No extras are passed, since the initial data comes
            // from observeInitialState.
            context?.let { it.startActivity(Intent(it, ServiceActivationActivity::class.java)) }
        }
    }
}
