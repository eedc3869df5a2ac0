/*
 * Runs the screen for disabling a vehicle identifier. It reads the VehicleIdentifier passed under
 * EXTRA_START_MODEL, fills a brand dropdown from a BrandsResponse, and builds
 * DisableIdentifierRequest objects from the disable button through getDisableRequests. View states
 * arrive in renderViewState, which switches two MultiStateViews and may show an error or a
 * confirmation dialog. bindViews runs after the base onViewCreated and sets the description texts
 * and the button's enabled state.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.disable_identifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import disable.DisableIdentifierPresenter

import observers.SelectionConsumer

import ln.f_2

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.vehicle.enums.TagType
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.generic_objects.DropDownGenericItem
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

import brands.BrandsResponse

import pt.raldalix.vvmultiservices.databinding.FragmentDisableIdentifierBinding

import wi.o_2

import requests.DisableIdentifierRequest

class DisableIdentifierFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentDisableIdentifierBinding = DisableIdentifierInflater
) : BaseVVMultiservicesFragment<DisableIdentifierPresenter, AddAssociatedUserPresenter, FragmentDisableIdentifierBinding>(),
    DisableIdentifierPresenter {

    /**
     * Lazy, so the arguments are read on first use; the !! makes a missing EXTRA_START_MODEL fail
     * with a NullPointerException at that point.
     */
    private val vehicleIdentifier: VehicleIdentifier by lazy {
        requireArguments().getParcelable("EXTRA_START_MODEL")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracks the screen view each time onCreate runs.
        analyticsRepository.trackScreenView()
    }

    override fun onViewCreatedHook() {
        finishWithResult(Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews touches the binding, so it runs only after the base class has finished
        // onViewCreated.
        bindViews()
    }

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        // The search states switch msvContent, which wraps the brand dropdown, while the other
        // states switch msvDisableIdentifier.
        when (viewState) {
            is AddAssociatedUserViewState.SearchRequestedState -> {
                binding.msvContent.viewState = MultiStateView.ViewState.LOADING
            }
            is AddAssociatedUserViewState.SearchResultState -> {
                binding.msvContent.viewState = MultiStateView.ViewState.CONTENT
                // Fills the dropdown from the brands in the result.
                populateBrandDropdown(viewState.vehicleBrandResponse)
            }
            is AddAssociatedUserViewState.CompletedState -> {
                binding.msvContent.viewState = MultiStateView.ViewState.ERROR
                showErrorMessage(viewState.getErrorMessage())
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.msvDisableIdentifier.viewState = MultiStateView.ViewState.LOADING
            }
            is AddAssociatedUserViewState.Charging -> {
                binding.msvDisableIdentifier.viewState = MultiStateView.ViewState.CONTENT
                showDisableConfirmation()
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                binding.msvDisableIdentifier.viewState = MultiStateView.ViewState.CONTENT
                showErrorMessage(viewState.getFieldsErrorMessage())
            }
        }
    }

    override fun getToolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.DARK_GRADIENT
    }

    override fun getTitle2(): String {
        return getString(R.string.disable_identifier)
    }

    override fun loadIntent(): o_2<Unit> {
        // Passes the base class's load trigger on unchanged.
        return loadTrigger()
    }

    /**
     * Each emission becomes a request carrying the identifier's expiryTime and the selected brand
     * code as an Int, or null when nothing is selected. The codes come from the brand ids set in
     * populateBrandDropdown.
     */
    override fun getDisableRequests(): o_2<DisableIdentifierRequest> {
        return ig.a_2.a(binding.btnDisableIdentifier)
            .f0 {
                DisableIdentifierRequest(
                    vehicleIdentifier.expiryTime,
                    (binding.inputBrand.getSelectedItem() as DropDownGenericItem?)?.getCode()?.toInt()
                )
            }
    }

    /**
     * Returns the constructor's inflater, DisableIdentifierInflater by default.
     */
    override fun getBindingInflater(): (LayoutInflater) -> FragmentDisableIdentifierBinding {
        return viewBindingLayoutInflater
    }

    override fun hasBackNavigation(): Boolean {
        return true
    }

    override fun hasTitle(): Boolean {
        return true
    }

    private fun bindViews() {
        // Abnormal identifiers always get the MDR text. Otherwise the tag kind picks MDR or LDR
        // text, with MDR as the fallback, e.g. isAbnormal=null and tagKind=VEHICLES_LDR gives the
        // LDR text.
        val disableText = if (vehicleIdentifier.isAbnormal == true) {
            R.string.deactivate_vehicle_description_mdr
        } else {
            when (vehicleIdentifier.tagKind) {
                TagType.VEHICLES_MDR -> R.string.deactivate_vehicle_description_mdr
                TagType.VEHICLES_LDR -> R.string.deactivate_vehicle_description_ldr
                else -> R.string.deactivate_vehicle_description_mdr
            }
        }

        // This code only ever makes the warning visible; when the identifier is not abnormal, the
        // layout's own visibility is kept.
        if (vehicleIdentifier.isAbnormal == true) {
            binding.tvWarning.text = getString(R.string.deactivate_vehicle_warning_description)
            binding.tvWarning.visibility = View.VISIBLE
        }

        // The reminder is added only when the modality reports rental or other; a null modality
        // yields an empty string.
        val reminderText: String = if (vehicleIdentifier.modality?.isRentalOrOther() == true) {
            getString(R.string.deactivate_vehicle_reminder)
        } else ""

        // The chosen description is formatted with the reminder as its argument, so with no
        // reminder the placeholder receives an empty string.
        binding.tvDescription.text= getString(disableText, reminderText)

        // The disable button is only enabled while an item is selected
        binding.inputBrand.getSelectedItemChangesConnectable().b(object : SelectionConsumer<f_2<Any>>(compositeDisposable) {
            override fun onEvent(t: f_2<Any>) {
                binding.btnDisableIdentifier.isEnabled = t.a() != null
            }
        })
    }

    private fun populateBrandDropdown(brands: BrandsResponse) {
        // Each brand becomes an item whose code is its id as text and whose label is its name, or
        // empty when the name is null; a null brand list gives an empty dropdown.
        binding.inputBrand.setItems(requireContext(), brands.getBrands()?.map { DropDownGenericItem(it.getId().toString(), it.getName() ?: "") }
                ?: emptyList(), false)
    }

    /**
     * The dialog's action ends the screen with an empty result Bundle.
     */
    private fun showDisableConfirmation() {
        showConfirmDialog(R.string.disabled_identifier, R.string.this_change_can_take_up_to_24_hours,
            { finishWithResult(Bundle()) })
    }
}
