/*
 * Reports user actions on the personal area's account tab to analytics and holds no UI state. Each
 * of the six link methods first sends the event name that the mapper returns. It then sends a
 * ClickEvent.Link built from its own LinkType, the caller's label and endpoint, and the
 * account-tab section. So each link tap makes two analytics calls, in that order. The back action
 * sends only the named event.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea

import androidx.lifecycle.ViewModel
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.LinkType
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.PersonalAreaAnalyticsEventMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PersonalAreaViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val analyticsEventMapper: PersonalAreaAnalyticsEventMapper
): ViewModel() {
    /**
     * Sends a bare event name, the plain string form the mapper returns, with no link details
     * attached.
     */
    private fun logEvent(eventName: String) =
        analyticsManager.sendEvent(eventName)

    /**
     * Builds the structured click event. The section is fixed to SectionName.TAB_ACCOUNT for every
     * link, so only the type, label and url vary between calls.
     */
    private fun logLinkEvent(type: LinkType, label: String, url: String) =
        analyticsManager.sendClickEvent(
            ClickEvent.Link(
                type,
                label,
                url,
                SectionName.TAB_ACCOUNT
            )
        )

    fun logContractsClick(label: String, endpoint: String) {
        logEvent(analyticsEventMapper.getContractsClickEvent())
        logLinkEvent(LinkType.CONTRACTS, label, endpoint)
    }

    fun logPaymentMethodsClick(label: String, endpoint: String) {
        logEvent(analyticsEventMapper.getPaymentMethodsClickEvent())
        logLinkEvent(LinkType.PAYMENT_METHODS, label, endpoint)
    }

    fun logMissingPaymentClick(label: String, endpoint: String) {
        logEvent(analyticsEventMapper.getMissingPaymentClickEvent())
        logLinkEvent(LinkType.MISSING_PAYMENTS, label, endpoint)
    }

    fun logAddVehicleClick(label: String, endpoint: String) {
        logEvent(analyticsEventMapper.getAddVehicleClickEvent())
        logLinkEvent(LinkType.ADD_VEHICLES, label, endpoint)
    }

    fun logMaintenanceClick(label: String, endpoint: String) {
        logEvent(analyticsEventMapper.getMaintenanceClickEvent())
        logLinkEvent(LinkType.MAINTENANCE, label, endpoint)
    }

    fun logBuyAccessoriesClick(label: String, endpoint: String) {
        logEvent(analyticsEventMapper.getBuyAccessoriesClickEvent())
        logLinkEvent(LinkType.PURCHASE_ACCESSORIES, label, endpoint)
    }

    /**
     * Back is not a link, so no ClickEvent.Link follows the named event.
     */
    fun logBackClick() {
        logEvent(analyticsEventMapper.getBackClickEvent())
    }
}
