/*
 * Holds the alert-definition screen state as one immutable Data class, changed only through
 * extension functions that return a modified copy and read through extension properties. Every
 * helper casts the receiver to Data, so callers must only pass a Data instance. The state starts
 * with isLoading true; updateList, updateHighwayDirectionsList, setError and setInitializingError
 * set it back to false, and setLoading raises it again before a new request.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit

import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.extension.getDefaultList

sealed class TrafficAlertDefinitionUiState {
    /**
     * The initial-time pairs hold (hour, minute). The String periods sit beside them as separate
     * fields.
     */
    data class Data(
        val isLoading: Boolean = true,
        val isSuccess: Boolean = false,
        val selectedTrafficAlertId : Long? = null,
        val highwaysList: List<HighwayModel> = emptyList(),
        val highwayDirectionsList: List<DirectionModel> = emptyList(),
        val availableDays: Map<WeekDay, Boolean> = WeekDay.getDefaultList(),
        val selectedHighway: HighwayModel? = null,
        val selectedDirection: DirectionModel? = null,
        val selectedEntryPoint: HighwayEntryPointModel? = null,
        val selectedExitPoint: HighwayPointModel? = null,
        val selectedBeginPeriod: String? = null,
        val selectedBeginPeriodInitialTime: Pair<Int, Int>? = null,
        val selectedEndPeriod: String? = null,
        val selectedEndPeriodInitialTime: Pair<Int, Int>? = null,
        val initializingError: Throwable? = null,
        val error: Throwable? = null
    ): TrafficAlertDefinitionUiState()
}

/**
 * A successful list load also clears any earlier error, so a retry that succeeds hides the old
 * message.
 */
fun TrafficAlertDefinitionUiState.updateList(highwaysList: List<HighwayModel>) =
    (this as TrafficAlertDefinitionUiState.Data).copy(
        isLoading = false,
        highwaysList = highwaysList,
        error = null
    )

/**
 * selectedTrafficAlertId defaults to null, so a call that omits it overwrites a stored id with
 * null. Direction, entry and exit selections are left unchanged here.
 */
fun TrafficAlertDefinitionUiState.updateHighwayDirectionsList(
    selectedTrafficAlertId: Long? = null,
    selectedHighway: HighwayModel,
    list: List<DirectionModel>,
) =
    (this as TrafficAlertDefinitionUiState.Data).copy(
        isLoading = false,
        selectedTrafficAlertId = selectedTrafficAlertId,
        highwayDirectionsList = list,
        selectedHighway = selectedHighway,
        error = null
    )


/**
 * These selection setters do not reset dependent choices, and passing null clears the field.
 */
fun TrafficAlertDefinitionUiState.updateSelectedDirection(directionModel: DirectionModel?) =
    (this as TrafficAlertDefinitionUiState.Data).copy(selectedDirection = directionModel)

fun TrafficAlertDefinitionUiState.updateSelectedEntryPoint(entryPoint: HighwayEntryPointModel?) =
    (this as TrafficAlertDefinitionUiState.Data).copy(selectedEntryPoint = entryPoint)


fun TrafficAlertDefinitionUiState.updateSelectedExitPoint(exitPoint: HighwayPointModel?) =
    (this as TrafficAlertDefinitionUiState.Data).copy(selectedExitPoint = exitPoint)


/**
 * toMutableMap builds a new map, so the previous state's map is not mutated. set adds the day if
 * it was missing.
 */
fun TrafficAlertDefinitionUiState.updateSelectedWeekDay(weekDay: WeekDay, isSelected: Boolean) =
    (this as TrafficAlertDefinitionUiState.Data).run {
        copy(
            availableDays = this.availableDays.toMutableMap().apply {
                set(weekDay, isSelected)
            }
        )
    }

/**
 * With map plus, entries in weekDays override the old values, and days absent from weekDays keep
 * their current flag. For example, old {A=true, B=false} plus {B=true} gives {A=true, B=true}.
 */
fun TrafficAlertDefinitionUiState.updateAllSelectedWeekDays(weekDays: Map<WeekDay, Boolean>) =
    (this as TrafficAlertDefinitionUiState.Data).run {
        copy(
            availableDays = this.availableDays + weekDays
        )
    }

/**
 * The display string is not parsed, so it matches the (hour, minute) pair only if the caller
 * passes consistent values.
 */
fun TrafficAlertDefinitionUiState.updateSelectedBeginPeriod(time: String, hour: Int, minute: Int) =
    (this as TrafficAlertDefinitionUiState.Data).copy(
        selectedBeginPeriod = time,
        selectedBeginPeriodInitialTime = Pair(hour, minute)
    )


fun TrafficAlertDefinitionUiState.updateSelectedEndPeriod(time: String, hour: Int, minute: Int) =
    (this as TrafficAlertDefinitionUiState.Data).copy(
        selectedEndPeriod = time,
        selectedEndPeriodInitialTime = Pair(hour, minute)
    )

fun TrafficAlertDefinitionUiState.setLoading() =
    (this as TrafficAlertDefinitionUiState.Data).copy(
        isLoading = true
    )

/**
 * isLoading is left untouched, so a caller that set loading before saving still sees it true.
 */
fun TrafficAlertDefinitionUiState.setSuccess() =
    (this as TrafficAlertDefinitionUiState.Data).copy(
        isSuccess = true
    )

/**
 * initializingError is kept apart from error, and setError never clears it.
 */
fun TrafficAlertDefinitionUiState.setInitializingError(error: Throwable?) =
    (this as TrafficAlertDefinitionUiState.Data).copy(
        isLoading = false,
        initializingError = error
    )

fun TrafficAlertDefinitionUiState.setError(error: Throwable?) =
    (this as TrafficAlertDefinitionUiState.Data).copy(
        isLoading = false,
        error = error
    )


val TrafficAlertDefinitionUiState.selectedTrafficAlertId: Long?
    get() = (this as TrafficAlertDefinitionUiState.Data).selectedTrafficAlertId

val TrafficAlertDefinitionUiState.selectedHighway: HighwayModel?
    get() = (this as TrafficAlertDefinitionUiState.Data).selectedHighway

val TrafficAlertDefinitionUiState.selectedDirection: DirectionModel?
    get() = (this as TrafficAlertDefinitionUiState.Data).selectedDirection


val TrafficAlertDefinitionUiState.selectedEntryPoint: HighwayEntryPointModel?
    get() = (this as TrafficAlertDefinitionUiState.Data).selectedEntryPoint

val TrafficAlertDefinitionUiState.selectedExitPoint: HighwayPointModel?
    get() = (this as TrafficAlertDefinitionUiState.Data).selectedExitPoint


val TrafficAlertDefinitionUiState.selectedBeginPeriod: String?
    get() = (this as TrafficAlertDefinitionUiState.Data).selectedBeginPeriod


val TrafficAlertDefinitionUiState.selectedEndPeriod: String?
    get() = (this as TrafficAlertDefinitionUiState.Data).selectedEndPeriod

/**
 * Returns only the days flagged true, in the map's iteration order. A map with one day true and
 * one false yields a one-element list. Inside Data, the field of the same name shadows this
 * property.
 */
val TrafficAlertDefinitionUiState.availableDays: List<WeekDay>
    get() = (this as TrafficAlertDefinitionUiState.Data).availableDays
        .filter { it.value }
        .map { it.key }
