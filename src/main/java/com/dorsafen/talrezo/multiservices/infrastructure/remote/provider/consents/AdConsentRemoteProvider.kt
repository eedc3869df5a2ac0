/*
 * Turns one boolean choice into a single consent configuration and passes it to the analytics
 * manager, so all four consent fields always share the same status.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.consents

import com.dorsafen.talrezo.analyticssdk.application.setup.GoogleAnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.ConsentConfiguration
import javax.inject.Inject

class AdConsentRemoteProvider @Inject constructor(
    private val googleAnalyticsManager: GoogleAnalyticsManager
) {

    fun setConsentStatusGranted(isGranted: Boolean) {
        // For example, true yields "GRANTED" and false yields "DENIED"; a partial or mixed consent
        // cannot be expressed.
        val consentStatus = if(isGranted) {
            "GRANTED"
        } else {
            "DENIED"
        }

        googleAnalyticsManager.setConsents(
            ConsentConfiguration(
                adUserData = consentStatus,
                adPersonalization = consentStatus,
                analyticsStorage = consentStatus,
                adStorage = consentStatus
            )
        )
    }
}
