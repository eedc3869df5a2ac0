/*
 * Looks up string resources through the application context and returns them as analytics event
 * names for the terminate-charging popup buttons and as the matching button labels; every getter
 * is a plain lookup with no format arguments.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.talrezo.echargingsdk.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ActiveServiceStatusAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Text resolves in the current locale, so labels follow the device language.
     */
    private fun getValue(@StringRes name: Int) =
        context.getString(name)

    fun getTerminateChargingClickEvent() =
        getValue(R.string.click_cta_terminate_charging_popup)

    fun getCancelTerminateChargingClickEvent() =
        getValue(R.string.click_cta_cancel_terminate_charging_popup)

    fun getTerminateLabel() = getValue(R.string.button_terminate)

    fun getCancelLabel() = getValue(R.string.button_cancel)
}
