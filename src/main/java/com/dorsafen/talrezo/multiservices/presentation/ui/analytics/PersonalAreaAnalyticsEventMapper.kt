/*
 * Resolves the click event names for the personal area screen from string resources. Every getter
 * passes a single resource id to getEventName, which reads it through the application context, so
 * there is no state, no formatting argument and no call order to respect.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.talrezo.multiservices.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PersonalAreaAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun getContractsClickEvent(): String =
        getEventName(R.string.click_label_contract)

    fun getPaymentMethodsClickEvent(): String =
        getEventName(R.string.click_label_payment_methods)

    fun getAddVehicleClickEvent(): String =
        getEventName(R.string.click_label_add_vehicle)

    fun getMissingPaymentClickEvent(): String =
        getEventName(R.string.click_label_missing_payment)

    fun getMaintenanceClickEvent(): String =
        getEventName(R.string.click_label_service_maintenance)

    fun getBuyAccessoriesClickEvent(): String =
        getEventName(R.string.click_label_purchase_accessories)

    fun getBackClickEvent(): String =
        getEventName(R.string.click_access_via_verde_back)

    /**
     * The application context is injected once, and each lookup reflects that context's current
     * configuration.
     */
    private fun getEventName(@StringRes name: Int): String =
        context.getString(name)
}
