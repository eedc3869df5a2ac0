/*
 * Wraps four Google Analytics use cases, one for each setting: data collection, ad personalization
 * signals, user properties and consents. Every method forwards its arguments to its own use case
 * and returns nothing. The class holds no state. The order in which the settings take effect is
 * therefore set by the caller; AnalyticsSdk.setupFirebaseAnalytics calls them in a fixed sequence.
 */
package com.dorsafen.talrezo.analyticssdk.application.setup

import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.ConsentConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsCollectionEnabledUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsConsentsUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsUserPropertiesUseCase
import javax.inject.Inject

class GoogleAnalyticsManager @Inject constructor(
    private val setGoogleAnalyticsCollectionEnabledUseCase: SetGoogleAnalyticsCollectionEnabledUseCase,
    private val setGoogleAnalyticsAllowAdPersonalizationSignalsUseCase: SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase,
    private val setGoogleAnalyticsUserPropertiesUseCase: SetGoogleAnalyticsUserPropertiesUseCase,
    private val setGoogleAnalyticsConsentsUseCase: SetGoogleAnalyticsConsentsUseCase
) {

    fun setCollectionEnabled(enable: Boolean) {
        setGoogleAnalyticsCollectionEnabledUseCase.execute(enable)
    }

    fun setAllowAdPersonalizationSignals(allow: Boolean) {
        setGoogleAnalyticsAllowAdPersonalizationSignalsUseCase.execute(allow)
    }

    /**
     * The collection flag travels with the properties, so the use case sees both together.
     * AnalyticsSdk passes the same value it gave setCollectionEnabled.
     */
    fun setUserProperties(userProperties: Map<String, String>, enableTracking: Boolean) {
        setGoogleAnalyticsUserPropertiesUseCase.execute(userProperties, enableTracking)
    }

    /**
     * Called only when a ConsentConfiguration is present. AnalyticsSdk skips this call when the
     * configuration's consent is null.
     */
    fun setConsents(consentConfiguration: ConsentConfiguration) {
        setGoogleAnalyticsConsentsUseCase.execute(consentConfiguration)
    }

}
