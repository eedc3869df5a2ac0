/*
 * Provides the analytics names for opening a push notification and for extending parking from one.
 * Both are getters that look up their string resource through the injected application context on
 * every read, so no value is cached in this singleton.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper

import android.content.Context

import androidx.annotation.StringRes

import com.dorsafen.talrezo.parkingsdk.presentation.R

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushNotificationsAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private fun getValue(@StringRes name: Int): String {
        return context.getString(name)
    }

    val pushNotificationOccurrenceEvent: String
        get() = getValue(R.string.occurrence_push_open)

    val extendParkingThroughPushClickEvent: String
        get() = getValue(R.string.click_cta_extend_push)
}
