/*
 * Resolves the click event names and the row and button labels used by the account tab from string
 * resources. Every getter hands a single resource id to getValue, which reads it through the
 * application context. There are no parameters, no state and no required call order, so the same
 * resource always yields the same string under one configuration.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.talrezo.multiservices.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountTabAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Single lookup point for every getter below, so a change to how these strings are resolved
     * only needs to be made here.
     */
    private fun getValue(@StringRes name: Int): String =
        context.getString(name)

    fun getDigitalServicesClickEvent(): String =
        getValue(R.string.click_digital_services)

    fun getAddUserClickEvent(): String =
        getValue(R.string.click_add_user)

    fun getContactsClickEvent(): String =
        getValue(R.string.click_contacts)

    fun getFaqsClickEvent(): String =
        getValue(R.string.click_faqs)

    fun getAboutAppClickEvent(): String =
        getValue(R.string.click_about_app)

    fun getLogoutClickEvent(): String =
        getValue(R.string.click_logout)

    fun getAboutAppLabel(): String =
        getValue(R.string.account_about_label)

    fun getContactsLabel(): String =
        getValue(R.string.account_contacts_label)

    fun getFaqsLabel(): String =
        getValue(R.string.account_faqs_label)

    fun getSettingsLabel(): String =
        getValue(R.string.account_settings_label)

    fun getVehiclesAndModalitiesLabel(): String =
        getValue(R.string.account_vehicles_modalities_label)

    fun getPersonalAreaLabel(): String =
        getValue(R.string.account_personal_area_label)

    fun getAddUserLabel(): String =
        getValue(R.string.account_add_user_label)

    fun getLogoutLabel(): String =
        getValue(R.string.account_logout_button_label)
}
