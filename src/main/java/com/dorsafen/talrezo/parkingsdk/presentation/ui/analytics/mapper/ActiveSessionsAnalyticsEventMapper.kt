/*
 * Supplies the analytics event names and button labels for the active-sessions screen, read from
 * string resources through the application context. Every property is a getter, not a stored
 * field, so its string is looked up again on each read and follows the current resource
 * configuration.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper

import android.content.Context

import androidx.annotation.StringRes

import com.dorsafen.talrezo.parkingsdk.presentation.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveSessionsAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Resolves strings through the injected application context, so this singleton does not hold
     * on to any screen's context.
     */
    private fun getValue(@StringRes name: Int): String {
        return context.getString(name)
    }

    val extendClickEvent: String
        get() = getValue(R.string.click_cta_extend)

    val terminateClickEvent: String
        get() = getValue(R.string.click_cta_terminate)

    val locateVehicleClickEvent: String
        get() = getValue(R.string.click_cta_locate)

    val terminatePopupClickEvent: String
        get() = getValue(R.string.click_cta_terminate_popup)

    val cancelPopupClickEvent: String
        get() = getValue(R.string.click_cta_cancel_popup)

    val locateVehicleLabel: String
        get() = getValue(R.string.click_cta_locate)

    val extendLabel: String
        get() = getValue(R.string.button_extend)

    val terminateLabel: String
        get() = getValue(R.string.button_terminate)

    val cancelLabel: String
        get() = getValue(R.string.button_cancel)
}
