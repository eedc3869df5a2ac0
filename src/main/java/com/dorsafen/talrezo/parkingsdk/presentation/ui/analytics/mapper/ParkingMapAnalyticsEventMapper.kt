/*
 * Supplies the analytics names for the parking map: one event for opening the map, click events
 * for the map's actions, and the visible labels of its buttons. Every value is read from string
 * resources through the application context each time its property is read.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper

import android.content.Context

import androidx.annotation.StringRes

import com.dorsafen.talrezo.parkingsdk.presentation.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParkingMapAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private fun getValue(@StringRes name: Int): String {
        return context.getString(name)
    }

    val accessMapEvent: String
        get() = getValue(R.string.access_parking_map)

    val startParkingClickEvent: String
        get() = getValue(R.string.click_start_parking)

    val searchParkingClickEvent: String
        get() = getValue(R.string.click_search_parking)

    val manageVehiclesClickEvent: String
        get() = getValue(R.string.click_manage_vehicles)

    val centerOnUserClickEvent: String
        get() = getValue(R.string.click_center_on_user)

    val parkingPinClickEvent: String
        get() = getValue(R.string.click_parking_pin)

    /**
     * Uses the same click_cta_cancel key as ParkingConfigurationAnalyticsEventMapper, so both
     * screens report the same cancel event name.
     */
    val cancelClickEvent: String
        get() = getValue(R.string.click_cta_cancel)

    val closeParkingClickEvent: String
        get() = getValue(R.string.click_close_parking)

    val searchParkingLabel: String
        get() = getValue(R.string.search_parking_label)

    val cancelLabel: String
        get() = getValue(R.string.button_cancel)

    val startLabel: String
        get() = getValue(R.string.button_start)

    /**
     * These two labels come from the uitoolkit module's R class, not this module's, so their text
     * is defined in that module's resources.
     */
    val seeRouteLabel: String
        get() = getValue(com.dorsafen.talrezo.uitoolkit.R.string.see_route)

    val startTripLabel: String
        get() = getValue(com.dorsafen.talrezo.uitoolkit.R.string.start_trip)
}
