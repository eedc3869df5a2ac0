/*
 * Drives a form that creates a traffic alert or edits an existing one, holding every field in one
 * immutable TrafficAlertDefinitionUiState inside a StateFlow that the UI observes. Construction
 * starts loading highways, and once the list arrives, an alert passed in as JSON through the saved
 * state is replayed into the form by fetching its highway's directions and matching direction,
 * entry point, exit point, days and times. Each user change and each use case result replaces the
 * state through currentState with a copy made by the state's own update methods. Saving validates
 * the selections, builds one request, and calls the update use case when the state carries an
 * alert id, otherwise the add use case.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.trafficsdk.domain.exception.AlertFormNotValidException
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertPeriodModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertRequestModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.AddTrafficAlertsUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.UpdateTrafficAlertByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwayDirectionsUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwaysUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.time.FormatTimeUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.time.GetTimeFromCalendarUseCase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TrafficAlertDefinitionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getHighwaysUseCase: GetAvailableHighwaysUseCase,
    private val getAvailableHighwayDirectionsUseCase: GetAvailableHighwayDirectionsUseCase,
    private val addTrafficAlertUseCase: AddTrafficAlertsUseCase,
    private val updateTrafficAlertUseCase: UpdateTrafficAlertByIdUseCase,
    private val formatTimeUseCase: FormatTimeUseCase,
    private val getTimeFromCalendarUseCase: GetTimeFromCalendarUseCase,
) : ViewModel() {

    /**
     * The value under "alertId" is parsed as the JSON of a whole TrafficAlertModel, and remove
     * takes it out of the handle, so a later read of the same handle finds no alert to edit.
     */
    private val trafficAlertToEdit = savedStateHandle.remove<String>("alertId")?.run {
        val typeToken = object : TypeToken<TrafficAlertModel>() {}
        GsonBuilder().apply {
            // Registering the GeoJSON adapter factory lets Gson read Mapbox GeoJSON types if the
            // model holds any.
            registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        }.create().fromJson<TrafficAlertModel>(this, typeToken.type)
    }

    private val _trafficAlertDefinitionUiState =
        MutableStateFlow<TrafficAlertDefinitionUiState>(TrafficAlertDefinitionUiState.Data())

    val trafficAlertDefinitionUiState: StateFlow<TrafficAlertDefinitionUiState> = _trafficAlertDefinitionUiState

    /**
     * Every state change goes through this property: read the latest value, derive a new one, and
     * write it back to the flow.
     */
    private var currentState: TrafficAlertDefinitionUiState
        get() = _trafficAlertDefinitionUiState.value
        set(value) {
            _trafficAlertDefinitionUiState.value = value
        }

    init {
        // Loading starts as soon as the ViewModel is built, so the UI never has to ask for it.
        getHighways()
    }

    private fun getHighways() {
        viewModelScope.launch {
            getHighwaysUseCase.execute()
                .onStart {
                    currentState = currentState.setLoading()
                }
                .catch {
                    // A failure here uses setInitializingError rather than setError, which keeps a
                    // failed highway load apart from later failures.
                    currentState = currentState.setInitializingError(it)
                }
                .collect {
                    currentState = currentState.updateList(it)

                    // Preselection runs on every emission of the highway list, each time in a new
                    // coroutine, and only if an alert was passed in.
                    trafficAlertToEdit?.run {
                        preSelectTrafficModel(traffic = this)
                    }
                }
        }
    }

    private fun preSelectTrafficModel(traffic: TrafficAlertModel) {
        viewModelScope.launch {

            getAvailableHighwayDirections(highway = traffic.highway)
                .collect { directions ->
                    currentState = currentState.updateHighwayDirectionsList(traffic.id, traffic.highway, directions)

                    val selectedDirection = findDirectionPath(directions, traffic.directionPath)
                    // If no direction matches, nothing below runs, so the entry point, exit point,
                    // days and times are left as they were.
                    selectedDirection?.run {
                        updateSelectedDirection(selectedDirection)
                        // Entry and exit points are matched by name against the alert, not by id.
                        updateSelectedEntryPoint(findSelectedAlertEntryPoint(selectedDirection, traffic.entryPoint.name))
                        updateSelectedExitPoint(findSelectedAlertExitPoint(selectedDirection, traffic.exitPoint.name))
                        updateAllSelectedWeekDays(traffic.period.days)
                        // Hour and minute are read separately from period.begin with
                        // Calendar.HOUR_OF_DAY and Calendar.MINUTE, then formatted by
                        // updateSelectedBeginPeriod.
                        updateSelectedBeginPeriod(
                            hour = getTimeFromCalendarUseCase.execute(traffic.period.begin, Calendar.HOUR_OF_DAY),
                            minute = getTimeFromCalendarUseCase.execute(traffic.period.begin, Calendar.MINUTE)
                        )

                        updateSelectedEndPeriod(
                            hour = getTimeFromCalendarUseCase.execute(traffic.period.end, Calendar.HOUR_OF_DAY),
                            minute = getTimeFromCalendarUseCase.execute(traffic.period.end, Calendar.MINUTE)
                        )
                    }
                }
        }
    }

    /**
     * Tries to keep the current direction on the new highway; when none of its directions matches,
     * direction, entry and exit all become null.
     */
    fun updateSelectedHighway(highway: HighwayModel) {
        viewModelScope.launch {
            getAvailableHighwayDirections(highway)
                .collect {
                    val selected = currentState.selectedDirection
                    val direction = findDirectionPath(it, selected)

                    // One state update, so no state shows the new highway with the old direction,
                    // entry or exit. The exit point is looked up under the entry point kept here,
                    // which has the previous entry point's id.
                    currentState = currentState.updateHighwayDirectionsList(
                        currentState.selectedTrafficAlertId,
                        selectedHighway = highway,
                        list = it
                    ).updateSelectedDirection(direction)
                        .updateSelectedEntryPoint(findCurrentSelectedEntryPoint(direction))
                        .updateSelectedExitPoint(findCurrentSelectedExitPoint(direction))
                }
        }
    }

    /**
     * Directions are loaded through this wrapper so that loading and error states are set the same
     * way for preselection and for user picks.
     */
    private fun getAvailableHighwayDirections(highway: HighwayModel): Flow<List<DirectionModel>> =
        getAvailableHighwayDirectionsUseCase.execute(highway.id)
            .onStart {
                currentState = currentState.setLoading()
            }
            .catch { currentState = currentState.setError(it) }

    fun saveAlertChanges() {
        viewModelScope.launch {
            // Validation comes first because buildRequest uses non-null assertions on the very
            // fields isValidForm checks.
            if (!isValidForm()) {
                currentState = currentState.setError(AlertFormNotValidException())
                return@launch
            }

            val selectedAlertToEditId = currentState.selectedTrafficAlertId

            // A non-null alert id means the form is editing an existing alert, so the update use
            // case runs and the add branch is skipped.
            if (selectedAlertToEditId != null) {
                updateTrafficAlertUseCase.execute(selectedAlertToEditId, buildRequest())
                    .onStart {
                        currentState = currentState.setLoading()
                    }
                    .catch {
                        currentState = currentState.setError(it)
                    }
                    .collect {
                        currentState = currentState.setSuccess()
                    }

                return@launch
            }

            addTrafficAlertUseCase.execute(buildRequest())
                .onStart {
                    currentState = currentState.setLoading()
                }
                .catch {
                    currentState = currentState.setError(it)
                }
                .collect {
                    currentState = currentState.setSuccess()
                }
        }
    }

    /**
     * The public setters below each replace one field of the state through currentState.
     */
    fun updateSelectedDirection(directionModel: DirectionModel?) {
        currentState = currentState.updateSelectedDirection(directionModel)
    }

    fun updateSelectedEntryPoint(entryPoint: HighwayEntryPointModel?) {
        currentState = currentState.updateSelectedEntryPoint(entryPoint = entryPoint)
    }

    fun updateSelectedExitPoint(exitPoint: HighwayPointModel?) {
        currentState = currentState.updateSelectedExitPoint(exitPoint = exitPoint)
    }

    fun updateSelectedWeekDay(weekDay: WeekDay, isSelected: Boolean) {
        currentState = currentState.updateSelectedWeekDay(weekDay, isSelected)
    }

    private fun updateAllSelectedWeekDays(selectedDays: List<WeekDay>) {
        // Every listed day is marked selected, e.g. days d1 and d2 give {d1=true, d2=true}; days
        // not listed get no entry.
        currentState = currentState.updateAllSelectedWeekDays(selectedDays.associateWith { true })
    }

    /**
     * The formatted text and the raw hour and minute are stored together, so the state keeps both
     * what is shown and the numbers behind it.
     */
    fun updateSelectedBeginPeriod(hour: Int, minute: Int) {
        val formattedHour = formatTimeUseCase.execute(hour, minute)
        currentState = currentState.updateSelectedBeginPeriod(formattedHour, hour, minute)
    }

    fun updateSelectedEndPeriod(hour: Int, minute: Int) {
        val formattedHour = formatTimeUseCase.execute(hour, minute)
        currentState = currentState.updateSelectedEndPeriod(formattedHour, hour, minute)
    }

    /**
     * Returns the first direction whose start equals the wanted start and whose entry points
     * include one named like the wanted end, e.g. wanted from "A" to "C" with directions [A with
     * entry B, A with entry C] gives the second; a null wanted direction matches only directions
     * with a null start that also have an entry point with a null name.
     */
    private fun findDirectionPath(
        directions: List<DirectionModel>,
        trafficDirection: DirectionModel?,
    ): DirectionModel? {
        return directions.firstOrNull {
            val isStartPointSelected = it.from == trafficDirection?.from
            // A direction without entry points never matches.
            val isTerminalPointSelected = it.entryPoints?.any { entry ->
                entry.name == trafficDirection?.to
            } ?: false

            isStartPointSelected and isTerminalPointSelected
        }
    }

    private fun findSelectedAlertEntryPoint(direction: DirectionModel, name: String) =
        direction.entryPoints?.find { entryPoint ->
            entryPoint.name == name
        }

    /**
     * Exit points of all entry points are searched together, and the first one with the given name
     * wins.
     */
    private fun findSelectedAlertExitPoint(direction: DirectionModel, name: String) =
        direction.entryPoints?.flatMap {
            it.exitPoints ?: emptyList()
        }?.find {
            it.name == name
        }

    /**
     * Matches by id against the entry point currently held in the state; an unselected entry point
     * or one with a null id yields null.
     */
    private fun findCurrentSelectedEntryPoint(direction: DirectionModel?): HighwayEntryPointModel? {
        val entryPoints = direction?.entryPoints ?: return null
        val selectedEntryPoint = currentState.selectedEntryPoint

        return entryPoints.find { entryPoint ->
            selectedEntryPoint?.id?.run { entryPoint.id == selectedEntryPoint.id } == true
        }
    }

    private fun findCurrentSelectedExitPoint(direction: DirectionModel?): HighwayPointModel? {
        val entryPoints = direction?.entryPoints ?: return null
        val selectedEntryPoint = currentState.selectedEntryPoint

        // Exit points are only searched under the entry point whose id matches the one held in the
        // state; if none matches, the result is null.
        val exitPoints = entryPoints.find { entryPoint ->
            selectedEntryPoint?.id?.run { entryPoint.id == selectedEntryPoint.id } == true
        }?.exitPoints ?: return null

        val selectedExitPoint = currentState.selectedExitPoint
        return exitPoints.find {
            selectedExitPoint?.id?.run { it.id == selectedExitPoint.id } == true
        }
    }

    /**
     * The form counts as valid only when all six fields are non-null; the selected days are not
     * among them.
     */
    fun isValidForm(): Boolean {
        return listOf(
            currentState.selectedHighway?.id,
            currentState.selectedDirection?.direction,
            currentState.selectedEntryPoint?.id,
            currentState.selectedExitPoint?.id,
            currentState.selectedBeginPeriod,
            currentState.selectedEndPeriod
        ).all {
            it != null
        }
    }

    /**
     * Must only be called after isValidForm returned true, since each non-null assertion throws on
     * a missing field.
     */
    private fun buildRequest() = TrafficAlertRequestModel(
        highwayId = currentState.selectedHighway?.id!!,
        direction = currentState.selectedDirection?.direction!!,
        entryPointId = currentState.selectedEntryPoint?.id!!,
        exitPointId = currentState.selectedExitPoint?.id!!,
        period = TrafficAlertPeriodModel(
            begin = currentState.selectedBeginPeriod!!,
            end = currentState.selectedEndPeriod!!,
            days = currentState.availableDays
        )
    )

    fun resetError() {
        // Passing null to setError clears the error held in the state.
        currentState = currentState.setError(null)
    }
}
