/*
 * Resolves the click event names for the bottom navigation tabs from string resources through
 * getEventName. Some getters have no declared return type; Kotlin infers String from getEventName.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.talrezo.multiservices.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun getMapTabClickEvent(): String =
        getEventName(R.string.click_tab_nearme)

    fun getConsumptionsTabClickEvent() =
        getEventName(R.string.click_tab_consumption)

    fun getHomeTabClick(): String =
        getEventName(R.string.click_tab_main)

    fun getBenefitsTabClickEvent() =
        getEventName(R.string.click_tab_benefits)

    fun getAccountTabClickEvent() =
        getEventName(R.string.click_tab_account)

    private fun getEventName(@StringRes name: Int): String =
        context.getString(name)
}
