/*
 * Produces analytics event names and labels for the modalities screen, several formatted with one
 * runtime argument. Free text such as modality descriptions and service names is stripped of
 * diacritics, converted to snake case and lowercased before insertion. Payment plans use their
 * name property lowercased, and switch states use fixed on or off tokens. Every result comes from
 * getValue through the application context.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.commons.core.kotlin.common.removeDiacritics
import com.dorsafen.commons.core.kotlin.common.toSnakeCase
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentPlanType
import com.dorsafen.talrezo.multiservices.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ModalitiesAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private fun getValue(
        @StringRes name: Int,
        params: String? = null
    ): String = context.getString(name, params)

    fun getManageTalreZoClickEvent(): String =
        getValue(R.string.click_manage_via_verde)

    fun getJoinTalreZoMobilityClickEvent(): String =
        getValue(R.string.click_cta_join_vv_mobilidade)

    fun getBackButtonClickEvent(): String =
        getValue(R.string.click_modalities_back)

    fun getSearchBoxClickEvent(): String =
        getValue(R.string.click_modality_search_box)

    /**
     * Same normalization as service names, so a description and a service with equal text yield
     * the same token.
     */
    fun getModalityTypeClickEvent(description: String): String =
        getValue(
            name = R.string.click_label_modality_type,
            params = description.removeDiacritics().toSnakeCase().lowercase()
        )

    /**
     * Chooses the activate or deactivate format by the flag; the service name token is built
     * identically either way.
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

    fun getSearchLabel(): String =
        getValue(R.string.search)

    /**
     * Only lowercases the name property, with no diacritic removal or snake case step, so the
     * token follows the declared name.
     */
    fun getPaymentPlan(paymentPlanType: PaymentPlanType): String =
        getValue(
            name = R.string.payment_plan_type,
            params = paymentPlanType.name.lowercase()
        )

    /**
     * The on and off tokens are fixed literals, so the value does not change with the device
     * locale.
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
