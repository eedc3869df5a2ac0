/*
 * Resolves the filter button label and the period label used in parking-helper analytics from
 * string resources. Each is read again on every property access through the injected application
 * context, so nothing is cached between calls.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper

import android.content.Context

import androidx.annotation.StringRes

import com.dorsafen.talrezo.parkingsdk.presentation.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParkingHelperAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private fun getValue(@StringRes name: Int): String {
        return context.getString(name)
    }

    val filterLabel: String
        get() = getValue(R.string.button_filter)

    val periodLabel: String
        get() = getValue(R.string.period_label)
}
