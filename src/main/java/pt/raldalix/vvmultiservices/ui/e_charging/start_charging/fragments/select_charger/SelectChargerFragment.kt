/*
 * Lists the user's charging cards as selectable chargers, confirms the chosen charger in a dialog,
 * then navigates to the start-charging step with data built from the charger and card. The card
 * list comes from the hosting activity, captured in onAttach and read on each emission of
 * loadingChargingCards. renderViewState switches the multi-state view between loading and content
 * and refills the adapter. The adapter reports selections back through onChargerSelected.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.fragments.select_charger

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import g50.ChargerDialog
import h60.StartChargingProcessView
import i60.SelectChargerView
import id0.BaseBindingFragment
import om.ChargerAdapter
import pt.talrezo.clientes.R
import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.echarging.linkbeyond.models.EChargingService
import pt.talrezo.echarging.ui.map.custom_views.ChargerCardsView
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingStartChargingData
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingCardsList
import pt.raldalix.vvmultiservices.ui.step.view.StepFooterView
import vt.FragmentSelectChargerBinding
import wi.Observable

internal class SelectChargerFragment(
    override val viewBindingLayoutInflater: (inflater: LayoutInflater) -> FragmentSelectChargerBinding =
        FragmentSelectChargerBinding::inflate
) : BaseBindingFragment<SelectChargerView, SelectChargerPresenter, FragmentSelectChargerBinding>(),
    SelectChargerView,
    ChargerCardsView.ChargerSelectedListener {

    override val iconResId: Int?
        get() = R.drawable.ic_via_verde_electric_logo

    /**
     * Set only when the host context implements StartChargingProcessView; otherwise reading it in
     * loadingChargingCards throws because the property is lateinit.
     */
    private lateinit var chargingListener: StartChargingProcessView


    /**
     * Each emission of the state observable is mapped to the host's current card list, so the list
     * is re-read from the activity every time.
     */
    override fun loadingChargingCards(): Observable<EChargingCardsList> {
        return this
            .createStateObservable()
            .map {
                chargingListener.getChargingCardList()
            }
    }

    /**
     * One adapter instance is kept for the fragment's life; each content render clears and refills
     * it.
     */
    private val adapter: ChargerAdapter = ChargerAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StartChargingProcessView) {
            this.chargingListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        initFooter()
    }

    private fun initFooter() {
        with(footerView) {
            show()
            configure(showPrimaryButton = true, showBackButton = true)
            with(button) {
                // The primary button starts disabled, and nothing in this fragment enables it.
                isEnabled = false
                text = context.getString(R.string.init_charging)
            }
            backButton.invisible()
        }
    }

    /**
     * Proceeds only when the charger has availability with info; if either is null, no dialog
     * appears and nothing navigates. Confirming the dialog triggers navigation.
     */
    override fun onChargerSelected(charger: EChargingService, card: EChargingCard) {
        charger.availability?.let { availability ->
            availability.info?.let { info ->
                ChargerDialog().show(requireContext(), true, info) {
                    navigateToStartCharging(charger, card)
                }
            }
        }
    }

    private fun navigateToStartCharging(service: EChargingService, card: EChargingCard) {
        // Loading covers the list while the navigation action is built and run.
        binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
        // Missing card or service fields become empty strings, and only the first variant's code
        // is used; for example, an empty variantList gives a variantCode of "". This path always
        // sends hasToInsertRfid as false.
        val eChargingStartChargingData = EChargingStartChargingData(
            service = service,
            hasToInsertRfid = false,
            offerId = card.offerId ?: "",
            locationId = card.location?.id ?: "",
            operatorId = card.operator?.identifier ?: "",
            variantCode = service.variantList?.firstOrNull()?.code ?: "",
            groupId = service.group
        )

        val action =
            SelectChargerFragmentDirections.actionSelectChargerToStartCharging(
                eChargingStartChargingData
            )
        navigate(action)
    }

    override fun renderViewState(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Content -> {
                // Content can arrive after the view is gone, when binding must not be touched, so
                // that case is skipped.
                if (isViewDestroyed().not()) {
                    binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    adapter.setListener(this)
                    adapter.clear()
                    adapter.setItems(viewState.cards)
                    binding.recyclerView.run {
                        // The layout manager and adapter are reassigned on every content render.
                        layoutManager = LinearLayoutManager(context)
                        adapter = this@SelectChargerFragment.adapter
                    }
                }
            }
            is ScheduleVehicleInspectionViewState.Loading -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }
            is ScheduleVehicleInspectionViewState.Error -> {
                // The list area is set to content so it does not stay on the loading indicator,
                // and then the error is shown.
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                showError(viewState.data)
            }
        }

    }
}
