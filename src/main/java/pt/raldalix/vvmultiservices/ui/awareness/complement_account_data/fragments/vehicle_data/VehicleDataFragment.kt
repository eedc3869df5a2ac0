/*
 * Shows one account-completion step that asks only for the vehicle values that are missing:
 * insurance type, insurance renewal month and registration date. renderState receives the
 * presenter's states, and the completed state loads the insurance and month choices. Tapping an
 * insurance or month input opens VVAutocompleteSearchActivity, and onActivityResult stores the
 * choice. Each text change re-checks whether the step button may be enabled. A click on that
 * button makes observeVehicleUpdates emit a copy of the vehicle with the form's values merged in.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.fragments.vehicle_data

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import io.reactivex.Observable
import observers.TextChangeObserver
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.applyVisibility
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.vehicle.model.VehicleEntity
import pt.raldalix.vvmultiservices.databinding.FragmentVehicleDataBinding
import pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity.ComplementAccountDataActivity
import pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.fragments.common.CommunicationScreenStepFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleInsuranceMonthSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VehicleInsuranceSearchData
import pt.raldalix.vvmultiservices.ui.common.models.Months
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleInsurance
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleInsuranceMonth
import reactive.ObservableCombiner
import responses.InsuranceResponse
import responses.VehicleInsurancesResponse
import utils.toLocalDateTime
import utils.toMillis
import views.ScheduleVehicleInspectionView

class VehicleDataFragment(
    override val bindingInflater: (LayoutInflater) -> FragmentVehicleDataBinding = FragmentVehicleDataBinding::inflate
) : CommunicationScreenStepFragment<ScheduleVehicleInspectionView, VehicleDataPresenter, FragmentVehicleDataBinding>(),
    ScheduleVehicleInspectionView, View.OnClickListener {

    /**
     * These hold the chosen list entries, apart from the input text. observeVehicleUpdates reads
     * their ids.
     */
    private var selectedInsurance: VehicleInsurance? = null
    private var selectedInsuranceMonth: VehicleInsuranceMonth? = null

    /**
     * Each label and input pair is shown only when the vehicle lacks that value. With a null
     * vehicle, visibility is left as the layout sets it.
     */
    private fun showVehicleData() {
        complementAccountData.vehicle?.let {
            binding.tvInsuranceDate.applyVisibility(isVisible = it.isInsuranceRenovationMonthMissing())
            binding.tiInsuranceMonth.applyVisibility(isVisible = it.isInsuranceRenovationMonthMissing())

            binding.tvRegisterDate.applyVisibility(isVisible = it.hasNoRegistrationDate())
            binding.tiRegisterDate.applyVisibility(isVisible = it.hasNoRegistrationDate())

            binding.tvInsurance.applyVisibility(isVisible = it.isInsuranceTypeMissing())
            binding.tiInsurance.applyVisibility(isVisible = it.isInsuranceTypeMissing())
        }
    }

    /**
     * A field counts as filled when it is not asked for, or when there is no vehicle. Otherwise
     * its text must be non-null and non-empty.
     */
    private fun isInsuranceMonthFilled(): Boolean {
        return complementAccountData.vehicle?.let {
            if (it.isInsuranceRenovationMonthMissing()) {
                binding.tiInsuranceMonth.text?.isNotEmpty() == true
            } else {
                true
            }
        } ?: true
    }

    /**
     * This applies the same rule as the month check to the insurance input.
     */
    private fun isInsuranceFilled(): Boolean {
        return complementAccountData.vehicle?.let {
            if (it.isInsuranceTypeMissing()) {
                binding.tiInsurance.text?.isNotEmpty() == true
            } else {
                true
            }
        } ?: true
    }

    /**
     * This applies the same rule to the registration date input.
     */
    private fun isRegisterDateFilled(): Boolean {
        return complementAccountData.vehicle?.let {
            if (it.hasNoRegistrationDate()) {
                binding.tiRegisterDate.text?.isNotEmpty() == true
            } else {
                true
            }
        } ?: true
    }

    /**
     * Only the second part is bold, and the space before it is included. For example, start "A"
     * and end "B" give "A B" with the span over indices 1 to 3, which is " B".
     */
    private fun buildBoldLabel(start: String, end: String): SpannableStringBuilder {
        val subTitleSpannable = SpannableString(start)
        val builder = SpannableStringBuilder(subTitleSpannable)
        val lastStar = builder.length
        builder.append(SpannableString(" $end"))
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            lastStar,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    private fun observeInputChanges() {
        // The three inputs' text changes are merged, so any edit re-checks all of them.
        Observable.merge(
            binding.tiInsurance.textChangesConnectable,
            binding.tiRegisterDate.textChangesConnectable,
            binding.tiInsuranceMonth.textChangesConnectable
        ).subscribe(object : TextChangeObserver(compositeDisposable) {
            override fun onNext(t: CharSequence) {
                super.onNext(t)
                // The button is enabled only when every required input has text. For example, if
                // only the insurance type is missing, the button enables once tiInsurance is
                // non-empty.
                stepView().button.isEnabled =
                    isInsuranceFilled() && isRegisterDateFilled() && isInsuranceMonthFilled()
            }
        })
    }

    /**
     * These lists start empty. mapInsurances sets insurances to null when the response has no
     * list, and onClick then opens no search.
     */
    private var insurances: List<VehicleInsurance>? = listOf()
    private var insuranceMonths: List<VehicleInsuranceMonth>? = listOf()

    private fun setClickListeners() {
        binding.tiInsurance.root.setOnClickListener(this)
        binding.tiInsuranceMonth.root.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun showTitle() {
        // The title is the localized prefix followed by the alias and the plate in parentheses.
        binding.tvVehicleTitle.text = requireContext().getString(R.string.complete_your_vehicle_data) + ' ' +
                "${complementAccountData.vehicle?.alias} (${complementAccountData.vehicle?.plateNumber})"
        binding.tvSubtitle.text = buildBoldLabel(
                start = requireContext().getString(R.string.can_change_data_any_time),
                end = requireContext().getString(R.string.vehicle_and_identifiers_edit_data)
            )
    }

    /**
     * Each response entry becomes a VehicleInsurance, and a null id stays null.
     */
    private fun mapInsurances(insuranceResponse: List<InsuranceResponse>?) {
        insurances = insuranceResponse?.map {
            VehicleInsurance(
                id = it.id?.toInt(),
                description = it.description
            )
        }
    }

    private fun loadInsuranceMonths() {
        // There is one entry per Months value, with the month number as id and its toString() as
        // description.
        insuranceMonths = Months.values().map { VehicleInsuranceMonth(it.monthNumber, it.toString()) }
    }

    private fun renderVehicleData(vehicleInsurancesResponse: VehicleInsurancesResponse?) {
        // When restored, the lists keep their current contents. The date picker and title are
        // still set up on every completed state.
        if (!isRestored()) {
            mapInsurances(vehicleInsurancesResponse?.insurances)
            loadInsuranceMonths()
        }
        setupDatePicker()
        showTitle()
    }

    private fun setupDatePicker() {
        binding.tiRegisterDate.apply {
            // The date input gets a fragment manager only when the fragment has one.
            fragmentManager?.run {
                this@apply.setFragmentManager(this@run)
            }
        }
    }

    private fun setupView() {
        observeInputChanges()
        stepView().configure()
        stepView().show()
        // The label depends on whether the host activity reports a further step.
        stepView().button.text = if (complementAccountActivity.hasNextStep()) {
            requireContext().getString(R.string.save_and_conclude)
        } else {
            requireContext().getString(R.string.conclude)
        }
    }

    override fun renderState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> {
                // A loading state only switches the multi-state view to LOADING.
                binding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                showError(viewState.error)
            }
            is AddAssociatedUserViewState.CompletedState -> {
                // The data is rendered before the view switches to CONTENT, so the lists and title
                // are ready when it appears.
                renderVehicleData(viewState.response)
                binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is AddAssociatedUserViewState.SearchResultState -> {
                // Both of these states just advance the host activity to its next step.
                handleError()
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                handleError()
            }
            is AddAssociatedUserViewState.SearchRequestedState -> stepView().showSearchProgress()
        }
    }

    private fun handleError() {
        complementAccountActivity.goToNextStep()
    }

    /**
     * The cast throws if the host activity is not a ComplementAccountDataActivity.
     */
    private val complementAccountActivity: ComplementAccountDataActivity
        get() = activity as ComplementAccountDataActivity

    /**
     * Each read calls createStateObservable again.
     */
    override val stepEvents: Observable<Unit>
        get() = createStateObservable()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only for request code 1, RESULT_OK and an intent carrying
        // "EXTRA_START_MODEL".
        if (requestCode == 1 &&
            resultCode == Activity.RESULT_OK &&
            data?.hasExtra("EXTRA_START_MODEL") == true
        ) {
            val manufacturer = data.getParcelableExtra<VVAutocompleteSearchResult>(
                "EXTRA_START_MODEL"
            )
            manufacturer?.let {
                val model = manufacturer.model
                // viewId is the input id passed in onClick, so it says which input the result
                // belongs to.
                when(manufacturer.viewId) {
                    binding.tiInsurance.id -> {
                        val insurance = model.data as VehicleInsurance
                        // The match is looked up by id in this fragment's own list. An unknown id
                        // leaves the selection and text unchanged.
                        val selected = insurances?.firstOrNull { data -> data.id == insurance.id }

                        selected?.let {
                            selectedInsurance = it

                            binding.tiInsurance.text = it.description.orEmpty()
                        }
                    }
                    binding.tiInsuranceMonth.id -> {
                        val insuranceMonth = model.data as VehicleInsuranceMonth
                        // As with insurance, the month is matched by id against insuranceMonths.
                        val selected = insuranceMonths?.firstOrNull { data -> data.id == insuranceMonth.id }

                        selected?.let {
                            selectedInsuranceMonth = it

                            binding.tiInsuranceMonth.text = it.description.orEmpty()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each button click yields the vehicle with only its missing fields replaced by the form's
     * values.
     */
    override fun observeVehicleUpdates(): Observable<VehicleEntity> {
        return ObservableCombiner.combine(
            stepView().buttonClicks,
            complementAccountData.vehicle
        ).map { vehicle ->
            // Fields the user was asked to complete come from the form, the others keep the vehicle's values
            vehicle.copy(
                insuranceTypeRenovationMonth = if (complementAccountData.vehicle?.isInsuranceRenovationMonthMissing() == true) {
                    // If no month was chosen, the copied month is null.
                    selectedInsuranceMonth?.id
                } else {
                    complementAccountData.vehicle?.insuranceRenovationMonthField
                },
                insuranceTypeId = if (complementAccountData.vehicle?.isInsuranceTypeMissing() == true) {
                    selectedInsurance?.id
                } else {
                    complementAccountData.vehicle?.insuranceTypeId
                },
                registrationDate = if (complementAccountData.vehicle?.hasNoRegistrationDate() == true) {
                    // The register date input's dateWithoutDay is converted to milliseconds. It
                    // stays null when no date is set.
                    binding.tiRegisterDate.dateWithoutDay?.toLocalDateTime()?.toMillis()
                } else {
                    complementAccountData.vehicle?.registrationDate
                }
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each input's click opens the search with its list and the input's id, so
            // onActivityResult can route the result back. Nothing opens while the list is null.
            binding.tiInsurance.root.id -> {
                insurances?.let {
                    VVAutocompleteSearchActivity.LAUNCHER.launch(
                        this,
                        VehicleInsuranceSearchData(it, binding.tiInsurance.id, toolbarColor)
                    )
                }
            }
            binding.tiInsuranceMonth.root.id -> {
                insuranceMonths?.let {
                    VVAutocompleteSearchActivity.LAUNCHER.launch(
                        this,
                        VehicleInsuranceMonthSearchData(it, binding.tiInsuranceMonth.id, toolbarColor)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Field visibility is set before the text observer and step button are configured. Click
        // listeners are attached last.
        super.onViewCreated(view, savedInstanceState)
        showVehicleData()
        setupView()
        setClickListeners()
    }
}
