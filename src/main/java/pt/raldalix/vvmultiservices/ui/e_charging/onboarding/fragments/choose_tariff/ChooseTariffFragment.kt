/*
 * Shows the list of charging tariffs in the onboarding flow, lets the user pick one and then
 * routes to the next onboarding screen. The list is filled from render() when a Content state
 * arrives. Row taps come back through onTariffSelected, which records the choice and enables the
 * footer's Next button. Next calls proceedToNextStep, which reads the selected tariff from the
 * adapter and routing flags from the host. The host's OnBoardingListener is bound in onAttach,
 * which must run before Next is pressed.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.choose_tariff

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import fragments.BaseBindingFragment

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentChooseTariffBinding
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.ElectricUsageData
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.models.OnboardingInfoModel

import listeners.OnBoardingListener

import adapters.TariffListAdapter

import viewholders.TariffViewHolder

import lookups.CycleTypeLookupValue

import views.ScheduleVehicleInspectionView

import wi.o_2

class ChooseTariffFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentChooseTariffBinding = FragmentChooseTariffBinding::inflate
) : BaseBindingFragment<ScheduleVehicleInspectionView, AddAssociatedUserViewState, FragmentChooseTariffBinding>(),
    ScheduleVehicleInspectionView, TariffViewHolder.TariffSelectionListener {

    private val tariffListAdapter by lazy { TariffListAdapter(this) }
    /**
     * Stays empty until a row is picked; it is only read when analytics records the chosen tariff.
     */
    private var selectedCycleCode: String = ""
    /**
     * Bound in onAttach by casting the host context, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onBoardingListener: OnBoardingListener
    override val bindingInflater: (LayoutInflater) -> FragmentChooseTariffBinding
        get() = viewBindingLayoutInflater

    override fun getTitle(): String = requireContext().getString(R.string.via_verde_electric)

    private fun setupRecyclerView() {

        binding.rvTariffs.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tariffListAdapter
        }
    }

    private fun setupFooter() {
        stepFooterView().apply {
            show()
            configure(true, true)
            backButton.apply {
                isEnabled = true
                show()
                setOnClickListener {
                    goBack()
                }
            }
            button.apply {
                // Next starts disabled and only onTariffSelected enables it, so proceedToNextStep
                // normally runs after a tariff was chosen.
                isEnabled = false
                setOnClickListener {
                    proceedToNextStep()
                }
            }
        }
    }

    private fun goBack() = requireActivity().onBackPressed()


    private fun proceedToNextStep() {
        analyticsRepository.trackTariffSelected(selectedCycleCode)
        val initialInfoModel = onBoardingListener.initialInfoServiceActivation

        // Reads the choice from each tariff's isSelected flag; if none is flagged, the usage data
        // carries a null tariff id.
        val selectedTariff = tariffListAdapter.tariffs.find { it.isSelected }
        // Combines the tariff id with the presenter's current usage selection into the payload
        // passed to every destination below.
        val electricUsageData =
            ElectricUsageData(selectedTariff?.id, presenter.usageSelection.value)
        val onBoardingInfoModel = OnboardingInfoModel(electricUsageData = electricUsageData)
        // Order matters: the first matching branch wins. A missing direct debit goes first, then a
        // missing contact phone, then choosing among several direct debits when none is
        // associated. Otherwise the flow goes straight to
        // completion.
        if (!initialInfoModel.isHasDD) {
            val action =
                ChooseTariffFragmentDirections.actionChooseTariffToDirectDebitActivation(onBoardingInfoModel)
            navigate(action)
        } else if (initialInfoModel.needsContactPhone) {
            val action =
                ChooseTariffFragmentDirections.actionChooseTariffToConfirmAccount(
                    onBoardingInfoModel
                )
            navigate(action)
        } else if (!initialInfoModel.isVvmAccountHasDDAssociated && initialInfoModel.isHasMultipleDD) {
            val action =
                ChooseTariffFragmentDirections.actionChooseTariffToChooseDirect(onBoardingInfoModel)
            navigate(action)
        } else {
            val action =
                ChooseTariffFragmentDirections.actionChooseTariffToOnboardingCompletion(
                    onBoardingInfoModel
                )
            navigate(action)
        }
    }

    /**
     * Records the code for analytics and unlocks Next.
     */
    override fun onTariffSelected(cycleTypeLookupValue: CycleTypeLookupValue) {
        selectedCycleCode = cycleTypeLookupValue.code
        stepFooterView().button.isEnabled = true
        // Clears isSelected on every entry not equal to the tapped one, so only one selection can
        // remain for the find in proceedToNextStep. This code does not set the tapped entry's own
        // flag.
        tariffListAdapter.tariffs.forEach {
            if (it != cycleTypeLookupValue) {
                it.isSelected = false
            }
        }
        // Redraws every row because any row may have lost its selection.
        tariffListAdapter.notifyDataSetChanged()
    }

    override fun render(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loading -> {
                binding.msv.setViewState(MultiStateView.ViewState.LOADING)
            }

            is ScheduleVehicleInspectionViewState.Content -> {
                binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
                val cycleTypes = viewState.response.cycleTypes
                // A null cycleTypes list leaves the adapter's current tariffs unchanged while the
                // content view is still shown.
                cycleTypes?.let { tariffListAdapter.updateTariffs(it) }
            }

            is ScheduleVehicleInspectionViewState.Error -> {
                binding.msv.setViewState(MultiStateView.ViewState.ERROR)
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement OnBoardingListener.
        onBoardingListener = context as OnBoardingListener
    }

    override fun retryClicks(): o_2<Unit> =
        binding.msv.createLoadingStateObservable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFooter()
        setupRecyclerView()
    }
}
