/*
 * Three click kinds a parking feature action can be: pin, vehicles or history.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

enum class ParkingFeatureAction {
    PIN_CLICK,
    VEHICLES_CLICK,
    HISTORY_CLICK
}
