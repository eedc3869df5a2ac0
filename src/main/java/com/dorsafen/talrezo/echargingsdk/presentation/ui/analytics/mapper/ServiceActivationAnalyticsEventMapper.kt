/*
 * Produces analytics event names and screen labels for the service activation flow from string
 * resources via the application context. Fixed events and labels are plain lookups through a
 * vararg helper. The two tariff methods first run each description through formatToEventCompatible
 * and then fill both values into a two-argument template.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.commons.core.kotlin.common.removeDiacritics
import com.dorsafen.talrezo.echargingsdk.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ServiceActivationAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Spreads params as getString's format arguments in the order given, so the template's first
     * placeholder receives the first value.
     */
    private fun getValue(@StringRes name: Int, vararg params: Any?) =
        context.getString(name, *params)

    fun getContinueClickEvent() =
        getValue(R.string.click_electric_service_activation_continue)

    fun getFinishClickEvent() =
        getValue(R.string.click_cta_finish)

    fun getCloseClickEvent() =
        getValue(R.string.click_electric_service_activation_close)

    fun getGoBackClickEvent() =
        getValue(R.string.click_electric_service_activation_go_back)

    fun getViewDirectDebitFormEvent() =
        getValue(R.string.view_direct_debit_screen)

    fun getViewServiceActivationSuccessEvent() =
        getValue(R.string.view_service_activation_success)

    fun getCloseServiceActivationErrorEvent() =
        getValue(R.string.view_service_activation_error)

    /**
     * Arguments go in as tariff then cycle; getTariff below uses the same order with the
     * tariff_value template.
     */
    fun getSelectedTariffEvent(tariffDescription: String, cycleDescription: String) =
        getValue(
            R.string.select_tariff,
            tariffDescription.formatToEventCompatible(),
            cycleDescription.formatToEventCompatible()
        )

    fun getContinueLabel() = getValue(R.string.button_continue)

    fun getGoBackLabel() = getValue(R.string.button_back)

    fun getDirectDebitHeaderLabel() =
        getValue(R.string.service_activation_direct_debit_form_header)

    fun getReviewHeaderLabel() = getValue(R.string.service_activation_confirmation_header)

    fun getSuccessHeaderLabel() = getValue(R.string.service_activation_success_header)

    fun getErrorHeaderLabel() = getValue(R.string.generic_error_message)

    fun getTariff(tariffType: String, cycleType: String) =
        getValue(
            R.string.tariff_value,
            tariffType.formatToEventCompatible(),
            cycleType.formatToEventCompatible()
        )

    /**
     * Replaces dashes first, removes diacritics next and lowercases last, without snake-casing;
     * lowercase() does not depend on the locale. Example: "Basic-Monthly" becomes "Basic_Monthly"
     * after the replace and "basic_monthly" after lowercase.
     */
    private fun String.formatToEventCompatible(): String {
        return replace(DASH, UNDERSCORE).removeDiacritics().lowercase()
    }

    companion object {

        private const val DASH = "-"
        private const val UNDERSCORE = "_"
    }
}
