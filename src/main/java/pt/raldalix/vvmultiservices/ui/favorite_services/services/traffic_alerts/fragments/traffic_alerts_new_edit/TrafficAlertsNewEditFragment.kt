/*
 * Drives the screen that creates a new traffic alert or edits an existing one, choosing edit mode
 * only when the start model in the arguments carries an alert to edit. Freeway, direction, entry
 * and exit form a cascade of dropdowns: the selection-change chain of each upper level runs
 * lambdas that empty the lists below it, and render refills the lists from the loaded states. In
 * edit mode each freshly loaded list is pointed at the stored alert's code until the exit list
 * arrives, after which isEditing is cleared. Saving sends the built alert through updateSubject or
 * submitSubject, and dismissing the resulting popup finishes the screen with a refresh flag.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_new_edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import bn.isNotNullOrBlank
import gn.BaseObserver
import io.reactivex.rxjava3.subjects.PublishSubject
import jg.checkedChanges
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.generic_objects.DropDownGenericItem
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.enums.WeekDay
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlert
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertNew
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertsFragmentsStartModel
import q70.TrafficAlertsNewEditView
import s70.DirectionsModel
import s70.FormValues
import s70.FreewaysModel
import s70.PointsModel
import s70.RouteSelection
import vt.FragmentTrafficAlertsNewEditBinding
import wi.Observable

/**
 * The inflater parameter defaults to the generated binding's inflate and is read only through
 * bindingInflater, so a different inflater can be passed when constructing the fragment.
 */
class TrafficAlertsNewEditFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentTrafficAlertsNewEditBinding =
        FragmentTrafficAlertsNewEditBinding::inflate
) :
    BaseVVMultiservicesFragment<TrafficAlertsNewEditView,
            TrafficAlertsNewEditPresenter,
            FragmentTrafficAlertsNewEditBinding>(),
    TrafficAlertsNewEditView,
    View.OnClickListener {

    companion object

    /**
     * Receives the built alert when saving an existing alert; that alert carries the edited
     * alert's alertId.
     */
    private val updateSubject = PublishSubject.create<TrafficAlertNew>()
    /**
     * Receives the built alert, with a null alertId, when saving a new alert.
     */
    private val submitSubject = PublishSubject.create<TrafficAlertNew>()
    /**
     * Receives the dropdown positions just before navigating to the notification settings screen.
     */
    private val formValuesSubject = PublishSubject.create<FormValues>()

    /**
     * True from onCreate while an alert is being edited, until selectExit runs; while true, each
     * loaded list is set to the stored alert's code and populateAlertFields fills hours and days.
     */
    private var isEditing = false
    /**
     * Stays set for the fragment's whole life once read from the arguments, so submitAlert keeps
     * choosing the update path even after isEditing is cleared.
     */
    private var editingAlert: TrafficAlert? = null
    override val bindingInflater get() = viewBindingLayoutInflater
    /**
     * Holds the start model's toolbarColor rather than a text title; toolbarSubtitle likewise
     * holds toolbarGradientColor, and both feed the gradient and the start model sent to the
     * settings screen.
     */
    private var toolbarTitle: String? = null
    private var toolbarSubtitle: String? = null

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    /**
     * Null colors fall back to empty strings before reaching the custom gradient.
     */
    override fun getToolbarColor(): VVColor.Toolbar =
        VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(
            toolbarTitle ?: "", toolbarSubtitle ?: ""
        )

    override fun getTitle(): String = getString(R.string.traffic_alerts_edit_new_title)

    override fun getLandscapeOnly(): Boolean = true

    override fun updateAlerts(): Observable<TrafficAlertNew> = updateSubject

    override fun submitAlerts(): Observable<TrafficAlertNew> = submitSubject

    override fun formValues(): Observable<FormValues> = formValuesSubject

    override fun stateObservable(): Observable<Unit> = createStateObservable()

    /**
     * On each freeway change the lambdas empty the direction, entry and exit lists and recheck the
     * save button, and the chain yields the selected freeway code, or an empty string when nothing
     * is selected.
     */
    override fun loadTrafficFreeway(): Observable<String> =
        binding.tiFreeway.selectedItemChangesConnectable.E { initDirectionInput() }
            .E { initEntryAndExitInputs() }
            .E { updateSubmitEnabled() }
            .f0 { (binding.tiFreeway.selectedItem as DropDownGenericItem?)?.code ?: "" }

    /**
     * A direction change empties only entry and exit, since the freeway stays valid, and yields
     * the freeway and direction codes together.
     */
    override fun loadTrafficDirectionSelection(): Observable<RouteSelection> =
        binding.tiDirection.selectedItemChangesConnectable.E { initEntryAndExitInputs() }
            .E { updateSubmitEnabled() }
            .f0 {
                RouteSelection(
                    freewayId = (binding.tiFreeway.selectedItem as DropDownGenericItem?)?.code ?: "",
                    directionOfTrafficId = (binding.tiDirection.selectedItem as DropDownGenericItem?)?.code ?: ""
                )
            }

    /**
     * An entry change empties only the exit list; the yielded RouteSelection adds pointOfEntryId
     * to the freeway and direction codes.
     */
    override fun loadTrafficEntrySelection(): Observable<RouteSelection> =
        binding.tiEntry.selectedItemChangesConnectable.E { initExitInput() }
            .E { updateSubmitEnabled() }
            .f0 {
                RouteSelection(
                    freewayId = (binding.tiFreeway.selectedItem as DropDownGenericItem?)?.code ?: "",
                    directionOfTrafficId = (binding.tiDirection.selectedItem as DropDownGenericItem?)?.code ?: "",
                    pointOfEntryId = (binding.tiEntry.selectedItem as DropDownGenericItem?)?.code ?: ""
                )
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing start model leave the fragment in new-alert mode with
        // both toolbar colors null.
        arguments?.let {
            val model = it.getParcelable<TrafficAlertsFragmentsStartModel>("EXTRA_START_MODEL")
            model?.let {
                toolbarTitle = model.toolbarColor ?: ""
                toolbarSubtitle = model.toolbarGradientColor ?: ""
                editingAlert = model.trafficAlertToEdit
                isEditing = editingAlert != null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSave.setOnClickListener(this)
        binding.clNotificationsSettings.setOnClickListener(this)

        bindFormValidation()
        // Only hours and week days are filled here; the dropdowns are selected later, as each list
        // arrives through render.
        populateAlertFields()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSave -> submitAlert()
            R.id.clNotificationsSettings -> {
                // Current positions are emitted before leaving so subscribers to formValues
                // receive them; the settings screen itself gets only the toolbar colors.
                emitFormValues()
                val action =
                    TrafficAlertsNewEditDirections.actionTrafficAlertsNewEdit(
                        TrafficAlertsFragmentsStartModel(
                            toolbarColor = toolbarTitle,
                            toolbarGradientColor = toolbarSubtitle
                        )
                    )
                navigate(action)
            }
        }
    }

    /**
     * Every state other than ScheduleEnable and Empty hides the loading indicator, and each
     * Invalid state puts an error message on the one field it names.
     */
    override fun render(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.ScheduleEnable -> scheduleEnable()
            is ScheduleVehicleInspectionViewState.InvalidFreeway ->
                binding.tiFreeway.setErrorMessage(this.getString(R.string.invalid_road))
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.InvalidDirection ->
                binding.tiDirection.setErrorMessage(this.getString(R.string.invalid_direction))
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.InvalidEntry ->
                binding.tiEntry.setErrorMessage(this.getString(R.string.invalid_entry_point))
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.InvalidExit ->
                binding.tiExit.setErrorMessage(this.getString(R.string.invalid_exit_point))
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.InvalidTimeStart ->
                binding.etHourStart.setErrorMessage(this.getString(R.string.invalid_time))
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.InvalidTimeEnd ->
                binding.etHourEnd.setErrorMessage(this.getString(R.string.invalid_time))
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.Failure -> {
                hideLoading()
                showError(viewState.value)
            }
            is ScheduleVehicleInspectionViewState.FreewaysLoaded ->
                setFreewayItems(viewState.value)
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.DirectionsLoaded ->
                setDirectionItems(viewState.value)
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.EntriesLoaded ->
                setEntryItems(viewState.value)
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.ExitsLoaded ->
                setExitItems(viewState.value)
                    .also { hideLoading() }
            is ScheduleVehicleInspectionViewState.ShowUpdatePopup -> {
                hideLoading()
                // ShowUpdatePopup opens the popup with the update message.
                showSubmitPopup(true)
            }
            is ScheduleVehicleInspectionViewState.PopupClosed -> {
                hideLoading()
                // PopupClosed also opens the popup, with the new-alert message, because it passes
                // false.
                showSubmitPopup(false)
            }
            is ScheduleVehicleInspectionViewState.Empty -> {
                /*Nothing to do */
            }
        }
    }

    private fun setFreewayItems(model: FreewaysModel?) {
        // Nothing is set when the fragment has no context; null models or items give an empty
        // list, and only edit mode moves the selection to the stored freeway.
        context?.let {
            binding.tiFreeway.setItems(it,
                model?.items?.map { item ->
                    DropDownGenericItem(item.code , item.name)
                } ?: emptyList(), isDefaultItem = false)

            if (isEditing) selectFreeway(model)
        }
    }

    private fun setDirectionItems(model: DirectionsModel?) {
        // Same pattern as the freeway list, selecting the stored direction in edit mode.
        context?.let {
            binding.tiDirection.setItems(it,
                model?.items?.map { item ->
                    DropDownGenericItem(item.code , item.name)
                } ?: emptyList(), isDefaultItem = false)

            if (isEditing) selectDirection(model)
        }
    }

    private fun setEntryItems(model: PointsModel?) {
        // Same pattern, selecting the stored entry point in edit mode.
        context?.let {
            binding.tiEntry.setItems(it,
                model?.items?.map { item ->
                    DropDownGenericItem(item.code, item.name)
                } ?: emptyList(), isDefaultItem = false)

            if (isEditing) selectEntry(model)
        }
    }

    private fun setExitItems(model: PointsModel?) {
        // Same pattern; in edit mode selectExit also ends edit mode.
        context?.let {
            binding.tiExit.setItems(it, model?.items?.map { item ->
                DropDownGenericItem(item.code, item.name)
            } ?: emptyList(), isDefaultItem = false)

            if (isEditing) selectExit(model)
        }
    }

    private fun selectFreeway(model: FreewaysModel?) {
        // indexOfFirst yields -1 when no code matches, which the position check skips; with item
        // codes A1 and A2 and a stored freewayId of A2, position 1 is selected.
        model?.items?.indexOfFirst { it.code == editingAlert?.freewayId }?.let { position ->
            if (position >= 0) {
                binding.tiFreeway.setSelectedPosition(position)
            }
        }
    }

    private fun selectDirection(model: DirectionsModel?) {
        model?.items?.indexOfFirst { it.code == editingAlert?.freewayDirectionId }?.let { position ->
            if (position >= 0) {
                binding.tiDirection.setSelectedPosition(position)
            }
        }
    }

    private fun selectEntry(model: PointsModel?) {
        model?.items?.indexOfFirst { it.code == editingAlert?.freewayEntryId }?.let { position ->
            if (position >= 0) {
                binding.tiEntry.setSelectedPosition(position)
            }
        }
    }

    private fun selectExit(model: PointsModel?) {
        model?.items?.indexOfFirst { it.code == editingAlert?.freewayExitId }?.let { position ->
            if (position >= 0) {
                binding.tiExit.setSelectedPosition(position)
            }
        }

        // The exit list is the last level of the cascade, so clearing edit mode here stops
        // automatic selections and later reloads keep the user's picks; it is cleared even when no
        // exit code matched.
        isEditing = false
    }

    /**
     * isUpdate only chooses the message: null and false both give the new-alert text.
     */
    private fun showSubmitPopup(isUpdate: Boolean?) {
        context?.let { context ->
            VVAlertDialog().run {
                createDialog(
                    context = context,
                    title = getString(R.string.traffic_alert_popup_title),
                    message =
                        if (isUpdate == true) getString(R.string.traffic_alert_update_popup_message)
                        else getString(R.string.traffic_alert_new_popup_message),
                    positiveTitle = getString(R.string.ok),
                    listener = { response ->
                        when (response) {
                            // Only dismissal finishes the screen, returning a bundle that asks the
                            // caller to refresh its traffic alerts; every other response is
                            // ignored.
                            VVAlertDialog.Response.ON_DISMISS ->
                                finishWithResult(Bundle().apply {
                                    putBoolean(
                                        "EXTRA_REFRESH_TRAFFIC_ALERTS_REQUIRED",
                                        true
                                    )
                                })
                            else -> {}
                        }
                    }
                )
            }
        }
    }

    /**
     * Missing selections and missing hours become empty strings; id?.toInt throws
     * NumberFormatException for a non-numeric id and gives null for a null id.
     */
    private fun buildAlert(id: String?) = TrafficAlertNew(
        alertId = id?.toInt(),
        freewayId = (binding.tiFreeway.selectedItem as DropDownGenericItem?)?.code ?: "",
        alertFreewayEntryId = (binding.tiEntry.selectedItem as DropDownGenericItem?)?.code ?: "",
        alertFreewayExitId = (binding.tiExit.selectedItem as DropDownGenericItem?)?.code ?: "",
        alertFreewayDirectionId = (binding.tiDirection.selectedItem as DropDownGenericItem?)?.code ?: "",
        alertTimeStart = binding.etHourStart.text ?: "",
        alertTimeFinish = binding.etHourEnd.text ?: "",
        alertWeekDays = mutableListOf<WeekDay>().also {
            // Days are added in a fixed Monday-to-Sunday order whatever the order of checking;
            // with Friday and Monday checked the list is MONDAY, FRIDAY.
            if (binding.cpMonday.isChecked) it.add(WeekDay.MONDAY)
            if (binding.cpTuesday.isChecked) it.add(WeekDay.TUESDAY)
            if (binding.cpWednesday.isChecked) it.add(WeekDay.WEDNESDAY)
            if (binding.cpThursday.isChecked) it.add(WeekDay.THURSDAY)
            if (binding.cpFriday.isChecked) it.add(WeekDay.FRIDAY)
            if (binding.cpSaturday.isChecked) it.add(WeekDay.SATURDAY)
            if (binding.cpSunday.isChecked) it.add(WeekDay.SUNDAY)
        }
    )

    private fun submitAlert() {
        // The choice follows editingAlert rather than isEditing, which selectExit clears once the
        // exit list loads.
        editingAlert?.let {
            updateSubject.onNext(buildAlert(it.alertId))
        } ?: submitSubject.onNext(buildAlert(null))
    }

    private fun initDirectionInput() {
        context?.let {
            // Replacing the items with an empty list drops the stale direction choices that
            // belonged to the previous freeway.
            binding.tiDirection.setItems(it, emptyList())
        }
    }

    private fun initEntryAndExitInputs() {
        context?.let {
            // Entry and exit each check the context on their own, clearing both lists that
            // depended on the old freeway or direction.
            binding.tiEntry.setItems(it, emptyList())
        }

        context?.let {
            binding.tiExit.setItems(it, emptyList())
        }
    }

    private fun initExitInput() {
        context?.let {
            // Only the exit list depends on the entry point, so only it is emptied.
            binding.tiExit.setItems(it, emptyList())
        }
    }

    private fun emitFormValues() {
        // Each field holds its dropdown position when something is selected and null otherwise, so
        // position 0 and no selection stay distinct.
        formValuesSubject.onNext(
            FormValues(
                freewaySelected =
                    if (binding.tiFreeway.hasSelection()) binding.tiFreeway.position
                    else null,
                directionSelected =
                    if (binding.tiDirection.hasSelection()) binding.tiDirection.position
                    else null,
                directionEntrySelected =
                    if (binding.tiEntry.hasSelection()) binding.tiEntry.position
                    else null,
                directionExitSelected =
                    if (binding.tiExit.hasSelection()) binding.tiExit.position
                    else null
            ))
    }

    private fun populateAlertFields() {
        // Outside edit mode hours and chips are left untouched.
        if (isEditing) {
            editingAlert?.let { alert ->
                binding.etHourStart.text = alert.alertTimeStart
                binding.etHourEnd.text = alert.alertTimeFinish
                // Each stored day sets its chip to checked; chips for days not in the list are
                // left as they are.
                alert.alertWeekDays.forEach {
                    when (it) {
                        WeekDay.MONDAY -> binding.cpMonday.isChecked = true
                        WeekDay.TUESDAY -> binding.cpTuesday.isChecked = true
                        WeekDay.WEDNESDAY -> binding.cpWednesday.isChecked = true
                        WeekDay.THURSDAY -> binding.cpThursday.isChecked = true
                        WeekDay.FRIDAY -> binding.cpFriday.isChecked = true
                        WeekDay.SATURDAY -> binding.cpSaturday.isChecked = true
                        WeekDay.SUNDAY -> binding.cpSunday.isChecked = true
                    }
                }
            }
        }
    }

    // Re-evaluates the save button whenever the exit, the hours or any week day changes
    private fun bindFormValidation() {
        // Ten change sources are passed to k0 and observed through a BaseObserver created with
        // compositeDisposable; each received value is ignored and only triggers the full recheck.
        Observable.k0(
            binding.tiExit.selectedItemChangesConnectable,
            binding.etHourStart.textChangesConnectable,
            binding.etHourEnd.textChangesConnectable,
            binding.cpMonday.checkedChanges(),
            binding.cpTuesday.checkedChanges(),
            binding.cpWednesday.checkedChanges(),
            binding.cpThursday.checkedChanges(),
            binding.cpFriday.checkedChanges(),
            binding.cpSaturday.checkedChanges(),
            binding.cpSunday.checkedChanges()
        )
            .b(object : BaseObserver<Any>(compositeDisposable) {
                override fun onNext(t: Any) {
                    super.onNext(t)
                    updateSubmitEnabled()
                }
            })
    }

    /**
     * Enabled only when all four dropdown texts and both hours are non-blank and at least one chip
     * in cpgWeekDays is checked; a full route with hours but no day leaves the button disabled.
     */
    private fun updateSubmitEnabled() {
        binding.btnSave.isEnabled =
            binding.tiFreeway.text.isNotNullOrBlank() &&
                    binding.tiDirection.text.isNotNullOrBlank() &&
                    binding.tiEntry.text.isNotNullOrBlank() &&
                    binding.tiExit.text.isNotNullOrBlank() &&
                    binding.etHourStart.text.isNotNullOrBlank() &&
                    binding.etHourEnd.text.isNotNullOrBlank() &&
                    binding.cpgWeekDays.checkedChipIds.isNotEmpty()
    }
}
