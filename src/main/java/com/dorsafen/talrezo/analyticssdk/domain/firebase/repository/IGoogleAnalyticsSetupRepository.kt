/*
 * Declares setup calls whose parameter types match the fields of GoogleAnalyticsConfiguration,
 * including its consent block.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.repository

import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.ConsentConfiguration

interface IGoogleAnalyticsSetupRepository {
    fun setAnalyticsCollectionEnabled(enable: Boolean)

    fun setAllowAdPersonalizationSignals(allow: Boolean)

    /**
     * Takes a tracking flag beside the map; the interface leaves how the two combine to
     * implementations.
     */
    fun setUserProperties(properties: Map<String, String>, enableTracking: Boolean)

    fun setConsent(consentConfiguration: ConsentConfiguration)
}
