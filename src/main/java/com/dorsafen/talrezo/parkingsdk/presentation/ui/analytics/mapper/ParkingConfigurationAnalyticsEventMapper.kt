/*
 * Provides the analytics event names for parking configuration, plus the cancel button label, as
 * strings looked up from resources on each property read. The class is a Hilt singleton built with
 * the application context, so one instance serves every caller without holding a screen's context.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper

import android.content.Context

import androidx.annotation.StringRes

import com.dorsafen.talrezo.parkingsdk.presentation.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParkingConfigurationAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private fun getValue(@StringRes name: Int): String {
        return context.getString(name)
    }

    val startClickEvent: String
        get() = getValue(R.string.click_cta_start)

    val cancelClickEvent: String
        get() = getValue(R.string.click_cta_cancel)

    val confirmClickEvent: String
        get() = getValue(R.string.click_cta_confirm)

    val confirmExtendClickEvent: String
        get() = getValue(R.string.click_cta_confirm_extend)

    val changeVehicleClickEvent: String
        get() = getValue(R.string.click_change_vehicle)

    val changeProfileClickEvent: String
        get() = getValue(R.string.click_change_profile)

    val vehicleChangedClickEvent: String
        get() = getValue(R.string.click_vehicle_changed)

    val profileChangedClickEvent: String
        get() = getValue(R.string.click_profile_changed)

    /**
     * Reads the button_cancel text, not the click_cta_cancel event key that cancelClickEvent uses.
     */
    val cancelLabel: String
        get() = getValue(R.string.button_cancel)
}
