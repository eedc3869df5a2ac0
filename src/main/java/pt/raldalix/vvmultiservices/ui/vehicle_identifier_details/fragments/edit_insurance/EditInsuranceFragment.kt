/*
 * Lets the user change the insurance company and insurance month of a VehicleIdentifier passed in
 * the fragment arguments, shown in landscape under a dark gradient toolbar. The month dropdown is
 * filled as soon as the view exists. The company dropdown waits for a CompletedState from the
 * presenter, and both dropdowns preselect the vehicle's current values. Pressing save yields a
 * copy of the vehicle built from the dropdowns. renderState then drives two separate
 * MultiStateViews, one for loading the form and one for the save, and a successful save shows a
 * dialog that leads to an empty Bundle result.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.edit_insurance

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import contract.ScheduleVehicleInspectionView
import databinding.FragmentEditInsuranceBinding
import insurance.InsuranceCompany
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.generic_objects.DropDownGenericItem
import pt.raldalix.vvmultiservices.ui.common.models.Months
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import wi.o_2

class EditInsuranceFragment(
    viewBindingLayoutInflater: (LayoutInflater) -> FragmentEditInsuranceBinding = FragmentEditInsuranceBinding::inflate
) :
    BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, AddAssociatedUserPresenter, FragmentEditInsuranceBinding>(),
    ScheduleVehicleInspectionView {

    /**
     * Read once, on first access. It throws if the arguments are missing, lack EXTRA_START_MODEL
     * or hold another type, so it must not be touched before the arguments are set.
     */
    private val vehicleIdentifier by lazy {
        requireArguments().getParcelable<Parcelable>("EXTRA_START_MODEL")!! as VehicleIdentifier
    }

    override val bindingInflater: (LayoutInflater) -> FragmentEditInsuranceBinding = viewBindingLayoutInflater
    override fun onViewCreatedHook() {
        finishWithResult(Bundle())
    }

    override fun backClicks(): o_2<Unit> {
        return createStateObservable()
    }

    override fun title(): String {
        return getString(R.string.insurance)
    }

    override fun usesCustomBack(): Boolean {
        return true
    }

    override fun isLandscapeOnly(): Boolean {
        return true
    }

    override fun toolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    /**
     * The lambda reads the dropdowns each time it runs, so the emitted vehicle reflects the
     * selection at that moment rather than when the stream was set up.
     */
    override fun saveClicks(): o_2<VehicleIdentifier> {
        return ig.a_2.a(binding.btnSave)
            .f0 {
                buildVehicleIdentifier()
            }
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.DARK_GRADIENT
    }

    // Copies the current vehicle, taking the selected company and month or keeping the current ones
    private fun buildVehicleIdentifier(): VehicleIdentifier {
        val vI = vehicleIdentifier
        // Example: with the month item whose code is "3" selected and no company picked, the copy
        // gets insuranceMonth 3 and keeps the original idInsuranceCompany.
        return vI.copy(
            idInsuranceCompany = (binding.inputInsuranceCompany.selectedItem as DropDownGenericItem?)?.code?.toInt()
                ?: vehicleIdentifier.idInsuranceCompany,
            insuranceMonth = (binding.inputInsuranceMonth.selectedItem as DropDownGenericItem?)?.code?.toInt()
                ?: vehicleIdentifier.insuranceMonth
        )
    }

    /**
     * A null list gives an empty dropdown. Each item's code is the company id as text and its
     * label is the name, either blank when missing. Nothing happens while the fragment has no
     * context.
     */
    private fun populateInsuranceCompanies(insuranceCompanyResponse: List<InsuranceCompany>?) {
        context?.let {
            binding.inputInsuranceCompany.setItems(it, (insuranceCompanyResponse ?: emptyList()).map { insuranceCompany ->
                DropDownGenericItem(
                    insuranceCompany.id?.toString().orEmpty(),
                    insuranceCompany.name.orEmpty()
                )
            }, false)

            // Preselect the vehicle's current insurance company
            (vehicleIdentifier.idInsuranceCompany)?.let {
                // Ids are compared as Long, so a stored id 7 matches a company whose id is 7L.
                // With no match the field is left as it was.
                val selectedInsuranceCompany =
                    insuranceCompanyResponse?.find { insuranceCompany -> insuranceCompany.id == it.toLong() }
                selectedInsuranceCompany?.let { value ->
                    binding.inputInsuranceCompany.setText(value.name)
                }
            }
        }
    }

    private fun populateMonths() {
        context?.let {
            // Codes are the month numbers as text, which buildVehicleIdentifier turns back into
            // Int when saving.
            binding.inputInsuranceMonth.setItems(it, Months.values().map { d ->
                DropDownGenericItem(d.getMonthNumber().toString(), d.toString())
            }, false)


            // Preselect the vehicle's current insurance month
            (vehicleIdentifier.insuranceMonth)?.let {
                val selectedMonth =
                    Months.values().find { p -> p.getMonthNumber() == it }
                selectedMonth?.let { value ->
                    binding.inputInsuranceMonth.setText(value.toString())
                }
            }
        }
    }

    override fun renderState(viewState: AddAssociatedUserViewState) {
        // multiStateView tracks loading the form data, while saveMultiStateView tracks the save
        // request. FieldsVisibleState returns the save area to content and shows its message
        // instead of the success dialog.
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> binding.multiStateView.viewState =
                MultiStateView.ViewState.LOADING
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.ERROR
                showErrorMessage(viewState.message)
            }
            is AddAssociatedUserViewState.CompletedState -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                populateInsuranceCompanies(viewState.result.companies)
            }
            is AddAssociatedUserViewState.SearchRequestedState -> binding.saveMultiStateView.viewState =
                MultiStateView.ViewState.LOADING
            is AddAssociatedUserViewState.SearchResultState -> {
                binding.saveMultiStateView.viewState = MultiStateView.ViewState.CONTENT
                showUpdateSuccessDialog()
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                binding.saveMultiStateView.viewState = MultiStateView.ViewState.CONTENT
                showErrorMessage(viewState.message)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that binding is usable. Only months are filled here because
        // companies arrive later through renderState.
        populateForm()
    }

    private fun populateForm() {
        populateMonths()
    }

    private fun showUpdateSuccessDialog() {
        showDialog(
            R.string.vehicle_data_updated,
            R.string.this_change_can_take_up_to_24_hours,
            this::onUpdateDialogClosed
        )
    }

    /**
     * Passed to showDialog by showUpdateSuccessDialog. It ends the fragment with an empty result
     * Bundle, so no data goes back with the result.
     */
    private fun onUpdateDialogClosed(dialog: DialogInterface) {
        finishWithResult(Bundle())
    }
}
