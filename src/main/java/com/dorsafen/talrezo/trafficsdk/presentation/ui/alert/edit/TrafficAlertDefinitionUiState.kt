package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit

import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.extension.getDefaultList

/**
 * Data is the only subtype, so an exhaustive when over this state has one branch; adding a subtype
 * makes those whens fail to compile until they handle it.
 */
sealed class TrafficAlertDefinitionUiState {
    /**
     * A default instance has isLoading true and nothing selected. Start-up and later failures sit
     * in separate fields, initializingError and error, so setting one through copy() leaves the
     * other as it was.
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
