/*
 * Lets the user edit one accident statement, which arrives as an intent extra, through three
 * option lists: occurrence location, involved vehicles, and other data (scheme and witnesses).
 * Picking an option opens a child screen under request code 0 to 3. onActivityResult writes the
 * returned value back into the single mutable accidentStatementData object, then refreshes the
 * matching adapter rows and the submit button. Every method reads and changes that one object.
 * Confirmed back presses, confirmed submits and validation errors are pushed into the three
 * subjects exposed by the view getters, and results come back through renderViewState.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import navigation.ActivityNavigator

import presentation.AccidentStatementDataView

import io.reactivex.rxjava3.subjects.PublishSubject

import pt.talrezo.clientes.R

import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.VVToolbar
import pt.raldalix.domain.interactors.accident_statement.model.SketchState
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_location.OccurrenceLocationActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_witnesses.OccurrenceWitnessesActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_witnesses.model.Witness
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.SketchActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail.VehicleDetailActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.common.accident_statement_option_adapter.AccidentStatementOptionAdapter
import pt.raldalix.vvmultiservices.ui.accident_statement_data.common.accident_statement_option_adapter.model.AccidentStatementOptionType
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.accident_statement_submitted.SubmittedStatementActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import databinding.ActivityAccidentStatementDataBinding

import options.AccidentStatementOption

import swipe.SwipeCallback

import extensions.applyItemDecoration

/**
 * The constructor parameter lets the binding inflater be replaced; by default it is the generated
 * ActivityAccidentStatementDataBinding::inflate, which viewBindingInflater hands to the base
 * activity.
 */
class AccidentStatementDataActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityAccidentStatementDataBinding = ActivityAccidentStatementDataBinding::inflate
) : BaseVVMultiservicesActivity<AccidentStatementDataView, AccidentStatementDataPresenter, ActivityAccidentStatementDataBinding>(),
    AccidentStatementDataView,
    SwipeCallback.Listener,
    View.OnClickListener,
    AccidentStatementOptionAdapter.OptionListener {

    /**
     * Callers use this to open the screen; the statement is stored under the same extra key that
     * accidentStatementData reads.
     */
    companion object Launcher {
        fun launch(activity: Activity, accidentStatementData: AccidentStatementData) {
            Intent(activity, AccidentStatementDataActivity::class.java)
                .apply {
                    putExtra("EXTRA_ACCIDENT_STATEMENT_DATA", accidentStatementData)
                }
                .also {
                    ActivityNavigator.startActivity(activity, it)
                }
        }
    }

    override val viewBindingInflater: (LayoutInflater) -> ActivityAccidentStatementDataBinding
        get() = viewBindingLayoutInflater

    /**
     * Read on first access and then reused, so every edit made here stays on this one instance;
     * the !! throws if the screen was started without the extra.
     */
    private val accidentStatementData: AccidentStatementData by lazy {
        intent.getParcelableExtra("EXTRA_ACCIDENT_STATEMENT_DATA")!!
    }

    /**
     * The row order inside these adapters matters: otherDataOptionItemAdapter holds scheme at
     * index 0 and witnesses at index 1, and the vehicle rows follow the order of
     * accidentStatementData.vehicles, because later updates address rows by index.
     */
    private val occurrenceLocationOptionItemAdapter by lazy { AccidentStatementOptionAdapter(this) }
    private val vehiclesInvolvedOptionItemAdapter by lazy { AccidentStatementOptionAdapter(this) }
    private val otherDataOptionItemAdapter by lazy { AccidentStatementOptionAdapter(this) }

    /**
     * Emits the statement when the user confirms the back-press dialog.
     */
    private val dataSubject =
        PublishSubject.create<AccidentStatementData>()
    /**
     * Emits the statement id when a ValidationError view state arrives.
     */
    private val errorSubject =
        PublishSubject.create<String>()
    /**
     * Emits the statement only after the user presses the send button in the confirmation dialog.
     */
    private val submitSubject =
        PublishSubject.create<AccidentStatementData>()

    /**
     * Builds a single row: it is enabled when the location is complete and checked when an address
     * is present.
     */
    private fun loadDateLocationOption() {
        val dateLocationOption = AccidentStatementOption(
            label = getString(R.string.date_location),
            enabled = accidentStatementData.occurrenceLocation.isComplete(),
            checked = accidentStatementData.occurrenceLocation.hasLocationAddress(),
            type = AccidentStatementOptionType.OCCURRENCE_LOCATION
        )
        occurrenceLocationOptionItemAdapter.setItems(listOf(dateLocationOption))
    }

    /**
     * Order matters: the scheme and witness rows must exist before updateSketchCompletion, because
     * it changes item 0 of otherDataOptionItemAdapter through getItem(0)?.let and would change
     * nothing on an empty adapter. The submit button state is set last, after all rows are in
     * place.
     */
    private fun initializeContent() {
        loadDateLocationOption()
        updateVehicleOptions()
        // Both rows start disabled here; the witness row is still checked when the statement
        // already has witnesses.
        updateSchemeAndWitnessOptions(schemeChecked = false, witnessesChecked = false)
        updateSketchCompletion()
        updateSubmitButtonState()
    }

    private fun updateSchemeAndWitnessOptions(
        schemeChecked: Boolean,
        witnessesChecked: Boolean
    ) {
        // No checked value is passed, so the scheme row uses the option's default until a sketch
        // refresh updates it.
        val scheme =
            AccidentStatementOption(
                label = getString(R.string.scheme),
                enabled = schemeChecked,
                type = AccidentStatementOptionType.SCHEME
            )
        val witnesses = AccidentStatementOption(
            label = "${getString(R.string.witnesses)} (${getString(R.string.optional)})",
            enabled = witnessesChecked,
            checked = accidentStatementData.witnesses.isNotEmpty(),
            type = AccidentStatementOptionType.WITNESSES
        )

        otherDataOptionItemAdapter.setItems(listOf(scheme, witnesses))
    }

    /**
     * Runs only for a saved sketch and recomputes its state by matching drawing element ids
     * against vehicle ids. Example: vehicles [a, b] with elements [a, b] gives COMPLETE; elements
     * [a] fails the size check, and elements [a, c] fails containsAll, so both give INCOMPLETE. A
     * null elements list is always INCOMPLETE.
     */
    private fun updateSketchCompletion() {
        val sketchResult = accidentStatementData.sketch
        if (sketchResult == null || !sketchResult.isSaved) return

        val vehicleIdsFromResult = sketchResult.drawingElements?.map { it.elementId }
        val vehicleIdsFromAccidentData = accidentStatementData.vehicles.map { it.id }

        // The state is written onto the sketch object itself, so later isComplete checks on
        // accidentStatementData.sketch see it.
        sketchResult.state =
            when {
                vehicleIdsFromResult == null ||
                        vehicleIdsFromResult.size != vehicleIdsFromAccidentData.size ||
                        !vehicleIdsFromResult.containsAll(vehicleIdsFromAccidentData) -> {
                    SketchState.INCOMPLETE
                }
                else -> {
                    SketchState.COMPLETE
                }
            }

        // Here checked comes from isSaved, which is true at this point, so a saved but incomplete
        // sketch shows as checked but disabled.
        otherDataOptionItemAdapter.getItem(0)?.let { schemeOption ->
            otherDataOptionItemAdapter.updateItem(
                schemeOption.copy(enabled = sketchResult.isComplete(), checked = sketchResult.isSaved),
                0
            )
        }
    }

    /**
     * Rebuilds the whole vehicle list, one row per vehicle in list order; only the user's own
     * vehicle (isUser) gets an edit button. Used on start and after a vehicle is added.
     */
    private fun updateVehicleOptions() {
        val vehicleOptions = mutableListOf<AccidentStatementOption>()
        accidentStatementData.vehicles.forEachIndexed { index, vehicle ->
            vehicleOptions.add(
                AccidentStatementOption(
                    label = vehicle.getVehicleLabel(this, index),
                    enabled = vehicle.isComplete(),
                    checked = vehicle.isComplete(),
                    value = vehicle.plate,
                    showEditButton = vehicle.isUser,
                    type = AccidentStatementOptionType.VEHICLE_INVOLVED
                )
            )
        }
        vehiclesInvolvedOptionItemAdapter.setItems(vehicleOptions)
    }

    /**
     * The click itself sends nothing; emission waits for the dialog's positive button.
     */
    private fun submitClicked(view: View) {
        showSubmitConfirmation()
    }

    private fun showSubmitConfirmation() {
        VVDialogUtils.showAlertDialogWithDefaults(
            context = this,
            title = getString(R.string.declaration_submission),
            message = getString(R.string.statement_will_be_sent_to_insurers),
            positiveButtonTitle = getString(R.string.send),
            positiveOnClickListener = { dialog, which -> submitStatement(dialog, which) },
            negativeButtonTitle = getString(R.string.cancel),
            negativeOnClickListener = { dialog, which -> onDialogDismissed(dialog, which) }
        )
    }

    /**
     * Pushes the current, possibly edited, statement to submitSubject; the presenter's answer
     * comes back through renderViewState.
     */
    private fun submitStatement(dialog: DialogInterface, which: Int) {
        submitSubject.onNext(accidentStatementData)
    }

    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {

    }

    private fun openSketchActivity() {
        val sketch =  accidentStatementData.sketch

        // Sketch vehicles are numbered from 1. The plate field is given the vehicle plate, or "" when it
        // is null. Every vehicle must have a vehicleType, or the !! throws.
        val vehicles = accidentStatementData.vehicles.mapIndexed { index, vehicle ->
            pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.vehicles.model.Vehicle(
                id = vehicle.id,
                vehiclePos = index + 1,
                name = vehicle.getVehicleLabel(this, index),
                plate = vehicle.plate ?: "",
                vehicleType = vehicle.data.vehicleType!!,
            )
        }

        // Request code 3 is matched in onActivityResult, which reads EXTRA_SKETCH_RESULT back into
        // the statement.
        SketchActivity.launch(
            activity = this,
            sketchResult = sketch,
            vehicles = vehicles,
            requestCode = 3
        )
    }

    /**
     * Unlike updateSketchCompletion, both enabled and checked follow isComplete here; a null
     * sketch gives false for both. A complete sketch is also flagged as saved.
     */
    private fun refreshSketchOption() {
        val sketchResult = accidentStatementData.sketch
        val sketchResultComplete = sketchResult?.isComplete() ?: false

        otherDataOptionItemAdapter.getItem(0)?.let { schemeOpt ->
            otherDataOptionItemAdapter.updateItem(
                schemeOpt.copy(
                    enabled = sketchResultComplete,
                    checked = sketchResultComplete
                ),
                0
            )
        }

        if (sketchResult != null && sketchResult.isComplete()) {
            sketchResult.isSaved = true
        }
    }

    /**
     * Updates each row in place at its vehicle's index, so the adapter rows and the vehicles list
     * must have the same order and count before this runs. It also refreshes the add button and
     * the submit button.
     */
    private fun refreshVehicleOptions() {
        accidentStatementData.vehicles.forEachIndexed { index, vehicle ->
            vehiclesInvolvedOptionItemAdapter.updateItem(
                AccidentStatementOption(
                    label = vehicle.getVehicleLabel(this, index),
                    enabled = vehicle.isComplete(),
                    checked = vehicle.isComplete(),
                    value = vehicle.plate,
                    showEditButton = vehicle.isUser,
                    type = AccidentStatementOptionType.VEHICLE_INVOLVED
                ),
                index
            )
        }
        updateAddVehicleButton()
        updateSubmitButtonState()
    }

    /**
     * Only the checked flag of the witness row (index 1) changes; enabled keeps its previous
     * value.
     */
    private fun updateWitnessOption(isComplete: Boolean) {
        otherDataOptionItemAdapter.getItem(1)?.let { witnessesOpt ->
            otherDataOptionItemAdapter.updateItem(witnessesOpt.copy(checked = isComplete), 1)
        }
    }

    /**
     * The add button shows while there are fewer than 6 vehicles. Example: with 5 vehicles it is
     * shown; after the sixth is added it is gone.
     */
    private fun updateAddVehicleButton() {
        binding.tvAddVehicle.apply {
            if (accidentStatementData.vehicles.size < 6) {
                show()
            } else {
                gone()
            }
        }
    }

    //region AccidentStatementDataView implementation
    override fun renderViewState(viewState: AccidentStatementViewState) {
        // Loading and Processing both show the loader. Finish calls super.onBackPressed, which
        // skips this class's own back-press dialog. The error states hide the loader first.
        when (viewState) {
            is AccidentStatementViewState.Loading -> showLoading()
            is AccidentStatementViewState.Finish -> super.onBackPressed()
            is AccidentStatementViewState.ValidationError -> {
                hideLoading()
                // Emits the statement id rather than the statement.
                errorSubject.onNext(accidentStatementData.id)
            }
            is AccidentStatementViewState.ErrorMessage -> {
                hideLoading()
                show(viewState.message)
            }
            is AccidentStatementViewState.Processing -> showLoading()
            is AccidentStatementViewState.Submitted -> {
                hideLoading()
                SubmittedStatementActivity.start(this, presenter.statementId)
                // This screen is closed once the submitted-statement screen has been started with
                // the presenter's statementId.
                finish()
            }
            is AccidentStatementViewState.ErrorDialog -> {
                hideLoading()
                show(viewState.message)
            }
        }
    }
    //endregion

    //region AccidentStatementOptionAdapter.OptionListener implementation
    override fun onOptionSelected(option: AccidentStatementOption, index: Int) {
        // index is the row position within the adapter that fired. Request codes 0, 1 and 2 match
        // the branches in onActivityResult.
        when (option.type) {
            AccidentStatementOptionType.OCCURRENCE_LOCATION ->
                OccurrenceLocationActivity.launch(
                    activity = this,
                    requestCode = 0,
                    occurrenceLocation = accidentStatementData.occurrenceLocation
                )
            AccidentStatementOptionType.VEHICLE_INVOLVED -> {
                // This works because vehicle rows mirror the order of
                // accidentStatementData.vehicles.
                val vehicle = accidentStatementData.vehicles[index]
                // The driver id of this vehicle is passed to getOtherDriversPhones, and its result
                // goes to the detail screen as peopleAlreadyPresent.
                VehicleDetailActivity.LAUNCHER.launch(
                    activity = this,
                    requestCode = 1,
                    index = index,
                    vehicle = vehicle,
                    peopleAlreadyPresent = accidentStatementData.getOtherDriversPhones(vehicle.driver.id)
                )
            }
            AccidentStatementOptionType.SCHEME -> {
                // The sketch opens only once all vehicles are filled; openSketchActivity also
                // needs a non-null vehicleType on every vehicle.
                if (!accidentStatementData.areVehiclesFilled()) {
                    VVAlertDialog().show(
                        context = this,
                        title = getString(R.string.information),
                        message = getString(R.string.vehicles_not_filled_message),
                        positiveLabel = getString(R.string.confirm),
                        onDismiss = { }
                    )
                } else {
                    openSketchActivity()
                }
            }
            AccidentStatementOptionType.WITNESSES -> {
                // Statement witnesses are converted to the Witness model of the witnesses screen,
                // field by field.
                val witnesses =
                    ArrayList(
                        accidentStatementData.witnesses.map {
                            Witness(it.id, it.name, it.address, it.phoneNumber)
                        }
                    )

                OccurrenceWitnessesActivity.start(
                    activity = this,
                    requestCode = 2,
                    witnesses = witnesses
                )
            }
            else -> TODO()
        }
    }
    //endregion

    //region SwipeCallback.Listener implementation
    override fun onVehicleSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The message warns more strongly when the sketch is complete. The neutral "check sketch"
        // label is set only when both the swiped vehicle and the sketch are complete; otherwise it
        // is null.
        VVAlertDialog().show(
            context = this,
            title = getString(R.string.information),
            message = getString(
                when {
                    accidentStatementData.sketch?.isComplete() ?: false -> {
                        R.string.delete_vehicle_with_sketch_filled
                    }
                    else -> {
                        R.string.delete_vehicle
                    }
                }
            ),
            positiveLabel = getString(R.string.confirm),
            negativeLabel = getString(R.string.cancel_label),
            neutralLabel =
            when {
                accidentStatementData.vehicles[position].isComplete() && accidentStatementData.sketch?.isComplete() == true -> {
                    getString(R.string.check_sketch)
                }
                else -> {
                    null
                }
            },
            onDismiss = { response ->
                when (response) {
                    VVAlertDialog.Response.POSITIVE -> {
                        // Order matters: the sketch is marked INCOMPLETE before
                        // refreshSketchOption, so the scheme row is unchecked. The vehicle is
                        // removed from both the data list and the adapter at the same position, so
                        // refreshVehicleOptions can then update the remaining rows by index.
                        accidentStatementData
                            .sketch?.state = SketchState.INCOMPLETE
                        accidentStatementData
                            .vehicles.removeAt(position)
                        vehiclesInvolvedOptionItemAdapter.removeItem(position)

                        refreshSketchOption()
                        refreshVehicleOptions()
                    }
                    VVAlertDialog.Response.NEGATIVE -> {
                        // Redraws the swiped row so it returns to view after a cancelled delete.
                        vehiclesInvolvedOptionItemAdapter.notifyItemChanged(position)
                    }
                    VVAlertDialog.Response.NEUTRAL -> {
                        // The row is restored before the sketch opens, and the vehicle is kept.
                        vehiclesInvolvedOptionItemAdapter.notifyItemChanged(position)
                        openSketchActivity()
                    }
                }
            }
        )
    }
    //endregion

    //region BaseActivity implementation
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each request code matches one launch in this class: 0 location, 1 vehicle, 2 witnesses,
        // 3 sketch. Any other code goes to the base class.
        when (requestCode) {
            0 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The !! throws if an OK result lacks the location extra. Unlike
                    // loadDateLocationOption, checked is set to true here whatever the address
                    // state.
                    accidentStatementData.occurrenceLocation =
                        data.getParcelableExtra("EXTRA_OCCURRENCE_LOCATION")!!

                    occurrenceLocationOptionItemAdapter.getItem(0)?.let { locationOpt ->
                        occurrenceLocationOptionItemAdapter.updateItem(
                            locationOpt.copy(
                                enabled = accidentStatementData.occurrenceLocation.isComplete(),
                                checked = true
                            ),
                            0
                        )
                    }
                }

                // Runs even for a cancelled result.
                updateSubmitButtonState()
            }
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // If the index extra is missing, the vehicle at index 0 is replaced.
                    val index = data.getIntExtra("EXTRA_INDEX", 0)
                    val updatedVehicle = data.getParcelableExtra<AccidentStatementData.Vehicle>("EXTRA_VEHICLE")!!

                    val oldVehicle = accidentStatementData.vehicles[index]

                    // The old vehicle is read before it is replaced so the types can be compared.
                    // A type change, or an incomplete updated vehicle, invalidates the sketch.
                    // Example: a car changed to a motorcycle sets the sketch INCOMPLETE and
                    // unchecks the scheme row.
                    if (isVehicleTypeChanged(oldVehicle, updatedVehicle) || !updatedVehicle.isComplete()) {
                        accidentStatementData.sketch?.state = SketchState.INCOMPLETE
                        refreshSketchOption()
                    }

                    accidentStatementData.vehicles[index] = updatedVehicle

                    // No separate submit-button update is needed, because refreshVehicleOptions
                    // already does it.
                    refreshVehicleOptions()
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing list becomes an empty list, which unchecks the witness row.
                    val witnesses = data.getParcelableArrayListExtra<Witness>("EXTRA_WITNESSES")
                    accidentStatementData.witnesses = witnesses?.map {
                        AccidentStatementData.AccidentStatementWitness (
                            id = it.id,
                            name = it.name,
                            address = it.address,
                            phoneNumber = it.phoneNumber
                        )
                    } ?: listOf()

                    updateWitnessOption(
                        isComplete = accidentStatementData.witnesses.isNotEmpty()
                    )
                }

                updateSubmitButtonState()
            }
            3 -> {
                // If the extra is absent on an OK result, the sketch becomes null and
                // refreshSketchOption then unchecks and disables the scheme row.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    accidentStatementData.sketch =
                        data.getParcelableExtra("EXTRA_SKETCH_RESULT")
                }

                // Also runs on a cancelled result, using the sketch already stored.
                refreshSketchOption()

                updateSubmitButtonState()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Asks before leaving if anything was entered. Because && binds tighter than ||, the last test
     * is (drawingElements != null && vehicle count == element count). Example: no vehicles and a
     * sketch with an empty elements list still match, since 0 == 0, so the dialog shows. A null
     * sketch fails that test.
     */
    override fun onBackPressed() {
        when {
            accidentStatementData.occurrenceLocation.isComplete() ||
                    accidentStatementData.witnesses.isNotEmpty() ||
                    !accidentStatementData.noVehicleFilled() ||
                    accidentStatementData.sketch?.drawingElements != null &&
                    accidentStatementData.vehicles.size == accidentStatementData.sketch?.drawingElements?.size -> {
                VVAlertDialog().show(
                    context = this,
                    title = getString(R.string.accidentData_backPressed_incompleteDeclaration_title),
                    message = getString(R.string.accidentData_backPressed_incompleteDeclaration_message),
                    positiveLabel = getString(R.string.confirm),
                    negativeLabel = getString(R.string.cancel_label),
                    onDismiss = {
                        when (it) {
                            VVAlertDialog.Response.POSITIVE -> {
                                // The screen is not closed here; it closes when renderViewState
                                // receives Finish, which calls super.onBackPressed.
                                dataSubject.onNext(accidentStatementData)
                            }
                            else -> {
                                // ignore other responses
                            }
                        }
                    }
                )
            }
            else -> super.onBackPressed()
        }
    }
    //endregion

    //region OnClickListener implementation
    override fun onClick(v: View) {
        // Adding a vehicle appends a blank Vehicle, rebuilds the rows and the add button, then
        // triggers the last row. Example: with 2 vehicles the new one sits at index 2, the value
        // of itemCount minus 1.
        when (v.id) {
            R.id.tvAddVehicle -> {
                accidentStatementData.vehicles.add(AccidentStatementData.Vehicle())
                updateVehicleOptions()
                updateAddVehicleButton()
                vehiclesInvolvedOptionItemAdapter.onItemClicked(vehiclesInvolvedOptionItemAdapter.itemCount.minus(1))
            }
        }
    }
    //endregion

    //region Activity implementation
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is used only after super.onCreate returns.
        super.onCreate(savedInstanceState)

        val toolbar: VVToolbar = binding.tbAccidentData
        setupToolbar(toolbar, getString(R.string.data))
        binding.rvOccurrenceLocation.apply {
            val linearLayoutManager = LinearLayoutManager(this@AccidentStatementDataActivity)
            layoutManager = linearLayoutManager
            adapter = occurrenceLocationOptionItemAdapter
            isNestedScrollingEnabled = false
            applyItemDecoration(VVDividerItemDecoration.LINEAR.createDecoration(this@AccidentStatementDataActivity, addEndPadding = true))
        }

        binding.rvVehiclesInvolved.apply {
            adapter = vehiclesInvolvedOptionItemAdapter
            layoutManager = LinearLayoutManager(this@AccidentStatementDataActivity)
            isNestedScrollingEnabled = false
            applyItemDecoration(VVDividerItemDecoration.LINEAR.createDecoration(this@AccidentStatementDataActivity, addEndPadding = true))
            // Only the vehicle list gets the swipe helper, so only vehicle rows reach
            // onVehicleSwiped.
            val swipeCallback = SwipeCallback(this@AccidentStatementDataActivity)
            ItemTouchHelper(swipeCallback).attachToRecyclerView(this)
        }

        binding.tvAddVehicle.setOnClickListener(this)

        binding.rvOtherData.apply {
            adapter = otherDataOptionItemAdapter
            layoutManager = LinearLayoutManager(this@AccidentStatementDataActivity)
            isNestedScrollingEnabled = false
            applyItemDecoration(VVDividerItemDecoration.LINEAR.createDecoration(this@AccidentStatementDataActivity, addEndPadding = true))
        }

        binding.btnSubmit.setOnClickListener {
            submitClicked(it)
        }

        // Runs last, once all three adapters are attached and the submit button exists.
        initializeContent()
    }
    //endregion


    //region AccidentStatementDataView implementation
    override fun getDataSubject() = dataSubject

    /**
     * Returns the same errorSubject instance on every call.
     */
    override fun getErrorSubjectOrNull() = errorSubject

    override fun getSubmitSubject() = submitSubject
    //endregion

    private fun updateSubmitButtonState() {
        // Submit stays disabled until the whole statement reports complete; this runs after every
        // change that could affect completeness.
        binding.btnSubmit.isEnabled = accidentStatementData.isComplete()
    }

    /**
     * Only data.vehicleType is compared, so two null types count as unchanged.
     */
    private fun isVehicleTypeChanged(oldVehicle: AccidentStatementData.Vehicle, updatedVehicle: AccidentStatementData.Vehicle): Boolean {
        return oldVehicle.data.vehicleType != updatedVehicle.data.vehicleType
    }
}
