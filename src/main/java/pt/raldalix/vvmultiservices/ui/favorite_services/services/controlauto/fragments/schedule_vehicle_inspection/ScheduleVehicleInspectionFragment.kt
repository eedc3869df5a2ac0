/*
 * Drives a screen for booking a vehicle inspection, where the presenter reads user input through
 * the view's streams and pushes results back through renderState. The inspection center is picked
 * on InspectionMapFragment and returned through onFragmentResult, which sets
 * selectedInspectionCenter. That field's observer gates the date field, and a non-empty date gates
 * the hour field. Changes to the center, type, brand or date rebuild a ScheduleRequest for the
 * hour options, and pressing accept combines that request with the plate and chosen hour into a
 * ScheduleSubmission. The accept button is enabled only while plate, center, date and hour all
 * hold text.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.schedule_vehicle_inspection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import utils.DateUtils
import utils.PaymentTextFormatter

import kotlin.properties.Delegates

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.radio.button.VVRadioButton
import pt.raldalix.vvmultiservices.databinding.FragmentScheduleVehicleInspectionBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.generic_objects.DropDownGenericItem
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.inspection_map.InspectionMapFragment
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.inspection_map.bottom_sheet.model.InspectionCenterDetails
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.schedule_vehicle_inspection.models.InspectionType
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.schedule_vehicle_inspection.models.Schedule
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.models.ScheduleVehicleInspectionFragmentStartModel

import search.SearchResultListener

import wi.o_2

import inspectionview.ScheduleVehicleInspectionView

import inspectionmodel.BrandOptions
import inspectionmodel.HourOptions
import inspectionmodel.PlateOptions
import inspectionmodel.ScheduleRequest
import inspectionmodel.ScheduleSubmission

/**
 * The inflater defaults to the generated binding's inflate and is handed out unchanged by
 * getBindingInflater, so another one can be passed in through the constructor.
 */
class ScheduleVehicleInspectionFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentScheduleVehicleInspectionBinding = FragmentScheduleVehicleInspectionBinding::inflate
) :
    BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, ScheduleVehicleInspectionPresenter, FragmentScheduleVehicleInspectionBinding>(), ScheduleVehicleInspectionView,
    SearchResultListener, View.OnClickListener {

    /**
     * Filled from the start model in onCreate, then used for the toolbar colours and passed on to
     * the map screen in onClick.
     */
    private var toolbarColor: String? = null
    private var toolbarGradientColor: String? = null
    private var serviceTypeId: String? = null

    /**
     * Read on first access, which is in onCreate; it is null when the fragment has no arguments or
     * no parcelable under this key.
     */
    private val startModel: ScheduleVehicleInspectionFragmentStartModel? by lazy {
        arguments?.getParcelable("EXTRA_START_MODEL")
    }

    // Shows the chosen center's name and re-evaluates which inputs are enabled.
    private var selectedInspectionCenter: InspectionCenterDetails? by Delegates.observable<InspectionCenterDetails?>(null) { _, _, newValue ->
        newValue?.let { binding.etInspectionCenter.text = it.title }
        // Runs for null as well, so a null center leaves the old title in the field but still
        // disables the date.
        updateFieldStates()
    }

    /**
     * Enabling forms a chain: the date needs a chosen center, and the hour needs date text.
     */
    private fun updateFieldStates() {
        binding.etDate.isEnabled = selectedInspectionCenter != null
        binding.tiHour.isEnabled = !binding.etDate.text.isNullOrEmpty()
    }

    /**
     * The type is the InspectionType sortOrder, 1 for periodic and 2 for extraordinaire as set in
     * initDefaults. The center and date are asserted non-null, so the build throws if either is
     * missing; the predicate in getAvailableScheduleRequests checks both first.
     */
    private fun buildScheduleRequest(): ScheduleRequest {
        return ScheduleRequest(
            brand = binding.etBrand.selectedItem.toString(),
            type = (binding.rbInspectionType.selectedRadioButtonValue as InspectionType).sortOrder,
            inspectionCenter = selectedInspectionCenter!!,
            date = binding.etDate.date!!
        )
    }

    /**
     * With null options the hour list is emptied and marked important; with options it gets their
     * hours unmarked. Nothing happens while the fragment has no context.
     */
    private fun setHourOptions(hours: HourOptions?) {
        context?.also { nonNullContext ->
            hours?.let {
                binding.tiHour.setItems(
                    context = nonNullContext,
                    items = it.hours,
                    isImportant = false
                )
            } ?: binding.tiHour.setItems(
                context = nonNullContext,
                items = emptyList(),
                isImportant = true
            )
        }
    }

    /**
     * Skipped entirely when the fragment has no context, leaving the previous brand list in place.
     */
    private fun setBrandOptions(brands: BrandOptions) {
        context?.also { nonNullContext ->
            binding.etBrand.setItems(
                context = nonNullContext,
                items = brands.brands,
                isImportant = false
            )
        }
    }

    /**
     * The date starts as today in the Portugal zone, and updateFieldStates runs after it is set so
     * the hour state reflects that preset date.
     */
    private fun initDefaults() {
        binding.etDate.setDate(DateUtils.currentDate(DateUtils.portugalZoneId()))

        updateFieldStates()

        // These sortOrder values, 1 and 2, become the type sent in each ScheduleRequest.
        val typePeriodic = InspectionType(getString(R.string.account_controlauto_inspection_type_periodic), 1)
        val typeExtraordinaire =
            InspectionType(getString(R.string.account_controlauto_inspection_type_extraordinaire), 2)

        // Periodic is the preselected item, so the radio group always has a value for the cast in
        // buildScheduleRequest.
        binding.rbInspectionType.setItems(
            arrayListOf(
                VVRadioButton.Item(typePeriodic, true),
                VVRadioButton.Item(typeExtraordinaire, false)
            )
        )
    }

    /**
     * Each plate string is wrapped in a DropDownGenericItem, matching the item type expected by
     * the plate click listener.
     */
    private fun setPlateSuggestions(plateStates: PlateOptions) {
        context?.also { nonNullContext ->
            binding.tiPlate.setItems(
                nonNullContext,
                plateStates.plates.map { DropDownGenericItem(item = it) },
                false
            )
        }
    }

    /**
     * Only the dismiss response finishes the screen, and it returns a refresh flag to the caller;
     * other responses are ignored.
     */
    private fun showSuccessDialog() {
        context?.also { nonNullContext ->
            VVAlertDialog().createDialog(
                context = nonNullContext,
                title = getString(R.string.inspection_scheduled),
                message = getString(R.string.inspection_successfully_scheduled),
                textPositive = getString(R.string.ok)
            ) { response ->
                when (response) {
                    VVAlertDialog.Response.ON_DISMISS -> {
                        val result = Bundle().apply {
                            putBoolean("EXTRA_REFRESH_REQUIRED", true)
                        }
                        finishWithResult(result)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * For example, with plate, center and date filled but no hour chosen, the button stays
     * disabled.
     */
    private fun refreshAcceptButton() {
        binding.btnAccept.isEnabled =
            PaymentTextFormatter.hasText(binding.tiPlate.text)
                    && PaymentTextFormatter.hasText(binding.etInspectionCenter.text)
                    && PaymentTextFormatter.hasText(binding.etDate.text)
                    && PaymentTextFormatter.hasText(binding.tiHour.text)
    }

    /**
     * Results from any other origin are ignored; assigning the center triggers its observer and so
     * the field-state update.
     */
    override fun onFragmentResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        when (origin) {
            is InspectionMapFragment -> {
                selectedInspectionCenter = result.getParcelable("EXTRA_SELECTED_INSPECTION_CENTER")
            }
        }
    }

    /**
     * Idle and Valid leave the loading indicator alone; every other branch hides it.
     */
    override fun renderState(viewState: ScheduleVehicleInspectionViewState) {

        when (viewState) {
            is ScheduleVehicleInspectionViewState.Options -> {
                setPlateSuggestions(viewState.plateOptions)
                setBrandOptions(viewState.brandOptions)
                setHourOptions(viewState.hourOptions)
                // The hour is cleared after the new options are loaded, so an earlier choice
                // cannot survive against a changed hour set. Date, center and plate are the
                // user's inputs and are kept.
                binding.tiHour.clearSelection()
                hideLoading()
            }
            is ScheduleVehicleInspectionViewState.ErrorMessage -> {
                hideLoading()
                showMessage(viewState.message)
            }
            is ScheduleVehicleInspectionViewState.ErrorMessageWithRefresh -> {
                hideLoading()
                showMessage(viewState.message)
                refreshAcceptButton()
            }
            is ScheduleVehicleInspectionViewState.Idle -> {}
            is ScheduleVehicleInspectionViewState.InspectionScheduled -> {
                hideLoading()
                showSuccessDialog()
            }
            is ScheduleVehicleInspectionViewState.InvalidInspectionCenter -> {
                // Each Invalid state marks only its own field with an error.
                binding.etInspectionCenter.showError(getString(R.string.invalid_inspection_center))
                hideLoading()
            }
            is ScheduleVehicleInspectionViewState.InvalidPlate -> {
                binding.tiPlate.showError(getString(R.string.invalid_vehicle_register))
                hideLoading()
            }
            is ScheduleVehicleInspectionViewState.InvalidDate -> {
                binding.etDate.showError(getString(R.string.invalid_date))
                hideLoading()
            }
            is ScheduleVehicleInspectionViewState.InvalidHour -> {
                binding.tiHour.showError(getString(R.string.invalid_hour))
                hideLoading()
            }
            is ScheduleVehicleInspectionViewState.Valid -> {
                // Valid re-checks the accept button after scheduling is enabled.
                scheduleEnable()
                refreshAcceptButton()
            }
        }
    }

    override fun onClick(v: View?) {
        // Only a click on the center field's root view navigates; the toolbar colours go along,
        // and a null serviceTypeId is sent as an empty string.
        if (v?.id == binding.etInspectionCenter.root.id) {
            navigate(ScheduleVehicleInspectionFragmentDirections.actionScheduleVehicleInspectionFragmentToInspectionMapFragment(
                ScheduleVehicleInspectionFragmentStartModel(
                    toolbarColor = toolbarColor,
                    toolbarGradientColor = toolbarGradientColor,
                    serviceTypeId = serviceTypeId.orEmpty()
                )
            ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing colours are stored as empty strings, while serviceTypeId keeps null and is only
        // defaulted in onClick.
        toolbarColor = startModel?.toolbarColor.orEmpty()
        toolbarGradientColor = startModel?.toolbarGradientColor.orEmpty()
        serviceTypeId = startModel?.serviceTypeId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etInspectionCenter.root.setOnClickListener(this)

        // Choosing an hour or a plate re-checks the accept button; typed plate text alone does
        // not.
        binding.tiHour.setOnItemClickListener { _: Int, _: Schedule -> refreshAcceptButton() }
        binding.tiPlate.setOnItemClickListener { _: Int, _: DropDownGenericItem -> refreshAcceptButton() }
        // Defaults run after the listeners are attached, so the preset date goes through the same
        // field-state logic as later changes.
        initDefaults()
    }

    // Rebuilds the schedule request whenever one of its inputs changes.
    override fun getAvailableScheduleRequests(): o_2<ScheduleRequest> {
        // The four sources are the center text, the inspection-type radio group, the brand
        // selection and the date text. The predicate requires that no request is in progress and
        // that a date, a brand selection and a center exist, which covers the assertions in
        // buildScheduleRequest. The lambda after it resets the hour field, so an hour chosen for
        // an older request is dropped.
        return o_2.k0(
            binding.etInspectionCenter.textChangesConnectable,
            ig.b_2.a(binding.rbInspectionType),
            binding.etBrand.selectedItemChangesConnectable,
            binding.etDate.textChangesConnectable
        ).L { !isInProgress() && binding.etDate.date != null && binding.etBrand.hasSelection() && selectedInspectionCenter != null }
            .E { binding.tiHour.reset() }
            .f0 {
                buildScheduleRequest()
            }
    }

    override fun submitInspection(): o_2<ScheduleSubmission> {
        // The plate text and the selected hour are asserted non-null; the button is only enabled
        // once both fields hold text.
        return ig.a_2.a(binding.btnAccept).f0 {
            ScheduleSubmission(
                schedule = buildScheduleRequest(),
                plate = binding.tiPlate.text!!,
                time = (binding.tiHour.selectedItem!! as Schedule).originalTime
            )
        }
    }

    override fun getBackClicks(): o_2<Unit> {
        return backButtonClicks()
    }

    override fun getToolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        // Null colours are passed as empty strings to build the custom gradient.
        return VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(toolbarColor.orEmpty(), toolbarGradientColor.orEmpty())
    }

    override fun getTitle2(): String {
        return getString(R.string.schedule_inspection)
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentScheduleVehicleInspectionBinding {
        return viewBindingLayoutInflater
    }

    /**
     * Reports the screen as landscape-only.
     */
    override fun isLandscapeOnly() = true

    companion object
}
