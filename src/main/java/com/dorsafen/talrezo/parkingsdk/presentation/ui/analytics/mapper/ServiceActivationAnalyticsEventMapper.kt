/*
 * Exposes the analytics names for service activation: the close and continue click events, the
 * continue button label, and the success and error header labels. Each is read from string
 * resources on every access through the application context.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper

import android.content.Context

import androidx.annotation.StringRes

import com.dorsafen.talrezo.parkingsdk.presentation.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceActivationAnalyticsEventMapper @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    private fun getValue(@StringRes name: Int): String {
        return context.getString(name)
    }

    val closeClickEvent: String get() = getValue(R.string.click_service_activation_close)
    val continueClickEvent: String get() = getValue(R.string.click_service_activation_continue)
    val continueClickLabel: String get() = getValue(R.string.button_continue)
    val successHeaderLabel: String get() = getValue(R.string.service_activation_success_header)
    /**
     * The error header uses the shared generic_error_title string, not a key specific to service
     * activation.
     */
    val errorHeaderLabel: String get() = getValue(R.string.generic_error_title)
}
