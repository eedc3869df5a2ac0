/*
 * Holds one user's electric payment settings as an immutable value whose defaults describe a fresh
 * setup.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTariffType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTransactionPeriod

/**
 * Paired with END_DEFAULT_HOUR_VALUE, so the default weekday window runs from hour 0 to hour 23.
 */
private const val START_DEFAULT_HOUR_VALUE = 0

private const val END_DEFAULT_HOUR_VALUE = 23

/**
 * Defaults give NEVER transactions and weekday payments only, with no tariff chosen; copy()
 * changes single fields.
 */
data class UserElectricConfig(
    val transactionsPeriod: UserTransactionPeriod = UserTransactionPeriod.NEVER,
    val isWeekdaysPayments: Boolean = true,
    val isWeekendPayments: Boolean = false,
    val weekdaysPaymentStartTime: Int = START_DEFAULT_HOUR_VALUE,
    val weekdaysPaymentEndTime: Int = END_DEFAULT_HOUR_VALUE,
    val tariffType: UserTariffType = UserTariffType.UNSELECTED
)
