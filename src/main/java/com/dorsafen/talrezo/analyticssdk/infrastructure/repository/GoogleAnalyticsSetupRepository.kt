/*
 * Exposes Google Analytics setup behind the IGoogleAnalyticsSetupRepository interface by passing
 * each call, with the same arguments, to the injected GoogleAnalyticsDataProvider. It keeps no
 * state, so any call order or consent rules are whatever the provider enforces.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.repository

import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.ConsentConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IGoogleAnalyticsSetupRepository
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.GoogleAnalyticsDataProvider

import javax.inject.Inject

internal class GoogleAnalyticsSetupRepository @Inject constructor(
    private val googleAnalyticsDataProvider: GoogleAnalyticsDataProvider
) : IGoogleAnalyticsSetupRepository {
    override fun setAnalyticsCollectionEnabled(enable: Boolean) {
        googleAnalyticsDataProvider.setAnalyticsCollectionEnabled(enable = enable)
    }

    override fun setAllowAdPersonalizationSignals(allow: Boolean) {
        googleAnalyticsDataProvider.setAllowAdPersonalizationSignals(allow = allow)
    }

    override fun setUserProperties(
        properties: Map<String, String>,
        enableTracking: Boolean
    ) {
        // The property map and the enableTracking flag go to the provider together in one call;
        // this class neither filters nor checks the keys.
        googleAnalyticsDataProvider.setUserProperties(
            properties = properties,
            enableTracking = enableTracking
        )
    }

    override fun setConsent(consentConfiguration: ConsentConfiguration) {
        googleAnalyticsDataProvider.setConsent(consentConfiguration)
    }
}
