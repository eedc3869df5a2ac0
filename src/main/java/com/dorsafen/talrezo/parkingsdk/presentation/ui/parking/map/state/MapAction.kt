/*
 * User actions recorded for the account check. Only PIN_CLICK with pin data starts a
 * configuration.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

enum class MapAction {
    NONE,
    VEHICLES_CLICK,
    HISTORY_CLICK,
    PIN_CLICK,
    OTHER
}
