/*
 * Exposes the analytics event names for managing vehicles. Each one is looked up from string
 * resources on every property read, using the application context that Hilt injects.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper

import android.content.Context

import androidx.annotation.StringRes

import com.dorsafen.talrezo.parkingsdk.presentation.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ManageVehiclesAnalyticsEventMapper @Inject constructor(@param:ApplicationContext private val context: Context) {
    private fun getValue(@StringRes name: Int): String {
        return context.getString(name)
    }

    val addVehicleClickEvent: String get() = getValue(R.string.click_cta_add_vehicle)

    val favoriteVehicleClickEvent: String get() = getValue(R.string.click_favorite_vehicle)

    val vehicleClickEvent: String get() = getValue(R.string.click_not_favorite_vehicle)

    val closeVehiclesScreenClickEvent: String get() = getValue(R.string.click_close_vehicles_list)
}
