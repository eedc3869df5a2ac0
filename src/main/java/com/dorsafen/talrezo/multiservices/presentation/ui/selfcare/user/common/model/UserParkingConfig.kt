/*
 * Holds a user's parking payment settings as an immutable value. Every field has a default, so an
 * empty constructor gives weekday-only payments, transaction period NEVER, any vehicle authorized
 * and no listed plates.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTransactionPeriod
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserVehicleAuthorizationType

private const val START_DEFAULT_HOUR_VALUE = 0

/**
 * Hours are plain integers, so the default weekday payment window runs from hour 0 through hour
 * 23.
 */
private const val END_DEFAULT_HOUR_VALUE = 23

data class UserParkingConfig(
    val transactionsPeriod: UserTransactionPeriod = UserTransactionPeriod.NEVER,
    val isWeekdaysPayments: Boolean = true,
    val isWeekendPayments: Boolean = false,
    val isPassesPayments: Boolean = false,
    val weekdaysPaymentStartTime: Int = START_DEFAULT_HOUR_VALUE,
    val weekdaysPaymentEndTime: Int = END_DEFAULT_HOUR_VALUE,
    val vehicleAuthorizationType: UserVehicleAuthorizationType = UserVehicleAuthorizationType.ANY,
    val authorizedVehicles: List<LicensePlate> = emptyList(),
)
