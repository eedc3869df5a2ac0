/*
 * Holds the map screen's display state as one immutable value: loading and error flags, dialog and
 * error kinds, the trip chronometer and counters.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.commons.core.presentation.chronometer.Chronometer

/**
 * Defaults describe a map still loading with no error or dialog; the dialog and error types are
 * never null, defaulting to TERMINATE_TRIP and GENERIC_ERROR.
 */
data class CooltraMapUiData(
    val allowCenterOnMyPosition: Boolean = true,
    val isPreloadedPosition: Boolean = false,
    val activeScooterInfo: ActiveScooterInfo? = null,
    val chronometer: Chronometer? = null,
    val mapDialogType: MapDialogType = MapDialogType.TERMINATE_TRIP,
    val mapErrorType: MapErrorType = MapErrorType.GENERIC_ERROR,
    val terminatedServicesCount: Int = 0,

    val isLoadingMap: Boolean = true,
    val isLoadingMapError: Boolean = false,
    val isLoadingScooter: Boolean = false,
    val isLoadingActivateScooter: Boolean = false,
    val isLoadingScooterError: Boolean = false,
    val isLoadingActivateScooterError: Boolean = false,
    val isValidatingServiceStatus: Boolean = false,

    val isGenericError: Boolean = false,

    val showDialog: Boolean = false,
    val centerOnScooter: Boolean = false,
    val checkUpsell: Boolean = false
)
