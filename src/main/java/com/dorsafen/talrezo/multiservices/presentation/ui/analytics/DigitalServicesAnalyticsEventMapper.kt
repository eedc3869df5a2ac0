/*
 * Builds analytics event names and labels for the digital services screen, some of them formatted
 * with a runtime argument. Service names pass through one normalization chain before being
 * inserted into a format resource, and switch states are inserted as fixed on or off tokens. All
 * paths end in getValue, which formats through the application context.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.commons.core.kotlin.common.removeDiacritics
import com.dorsafen.commons.core.kotlin.common.toSnakeCase
import com.dorsafen.talrezo.multiservices.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DigitalServicesAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Always passes params as a format argument; String.format ignores surplus arguments, so the
     * null default is harmless for resources with no placeholder.
     */
    private fun getValue(
        @StringRes name: Int,
        params: String? = null
    ): String = context.getString(name, params)

    fun getContractClickEvent(): String =
        getValue(R.string.click_contract)

    fun getPaymentMethodClickEvent(): String =
        getValue(R.string.click_payment_methods)

    fun getMovementsClickEvent(): String =
        getValue(R.string.click_movements)

    /**
     * The name has diacritics removed, is converted to snake case, and is lowercased last, so the
     * inserted token is lowercase whatever case the conversion leaves.
     */
    fun getServiceClickEvent(serviceName: String): String =
        getValue(
            name = R.string.click_service,
            params = serviceName.removeDiacritics().toSnakeCase().lowercase()
        )

    /**
     * The flag only picks which format resource is used; the service name is normalized the same
     * way in both cases.
     */
    fun getServiceToggleClickEvent(activate: Boolean, serviceName: String): String =
        getValue(
            name = if (activate) {
                R.string.click_activate_service
            } else {
                R.string.click_deactivate_service
            },
            params = serviceName.removeDiacritics().toSnakeCase().lowercase()
        )

    fun getPaymentMethodLabel(): String =
        getValue(R.string.digital_services_payment_method_label)

    fun getContractLabel(): String =
        getValue(R.string.digital_services_contract_label)

    fun getMovementsLabel(): String =
        getValue(R.string.digital_services_movements_label)

    /**
     * Inserts the literal on or off token rather than a localized word, so this status value is
     * identical in every locale.
     */
    fun getSwitchStatus(activate: Boolean): String =
        getValue(
            R.string.updated_switch_status_to,
            if (activate) {
                LABEL_ON
            } else {
                LABEL_OFF
            }
        )

    companion object {
        private const val LABEL_ON = "on"
        private const val LABEL_OFF = "off"
    }
}
