/*
 * Names five error kinds as plain constants carrying no data.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state

internal enum class ErrorType {
    UNAVAILABLE, START_CHARGING, PAYMENT_ERROR, STATION_TIMEOUT, CHARGING_TIMEOUT
}
