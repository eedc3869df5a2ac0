/*
 * Wraps FirebaseAnalytics behind methods that send events, turn collection on or off, set user
 * properties and apply consent states. The instance is injected lazily and fetched through get()
 * on each call, so it is created on first use rather than at construction. Every method logs its
 * input under a fixed Timber tag before calling Firebase.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.provider

import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.ConsentConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.setConsent

import dagger.Lazy

import javax.inject.Inject

import timber.log.Timber

/**
 * Dagger's Lazy defers creating FirebaseAnalytics until a method here first runs, and later get()
 * calls return that same instance.
 */
internal class GoogleAnalyticsDataProvider @Inject constructor(
    private val firebaseAnalytics: Lazy<FirebaseAnalytics>
) {
    internal fun sendEvent(eventName: String, params: Map<String, String>?) {
        Timber.tag("GoogleAnalyticsDataProvider").d("Sending event: $eventName with params: $params")
        // A null params map becomes a null Bundle, so the event is logged with no parameters.
        firebaseAnalytics.get().logEvent(eventName, params?.toBundle())
    }

    internal fun setAnalyticsCollectionEnabled(enable: Boolean) {
        Timber.tag("GoogleAnalyticsDataProvider").d("SetAnalyticsCollectionEnabled: $enable")
        firebaseAnalytics.get().setAnalyticsCollectionEnabled(enable)
    }

    internal fun setAllowAdPersonalizationSignals(allow: Boolean) {
        Timber.tag("GoogleAnalyticsDataProvider").d("setAllowAdPersonalizationSignals: $allow")
        // Stored as a user property holding "true" or "false", not through the consent API.
        firebaseAnalytics.get().setUserProperty("allow_personalized_ads", allow.toString())
    }

    internal fun setUserProperties(properties: Map<String, String>, enableTracking: Boolean) {

        Timber.tag("GoogleAnalyticsDataProvider")
            .d("setUserProperties: ${properties.map { (k, v) -> "$k -> $v" }.joinToString(" ; ")}; enableTracking: $enableTracking")
        // Collection is enabled temporarily so the user properties are recorded
        firebaseAnalytics.get().setAnalyticsCollectionEnabled(true)
        properties.forEach {
            firebaseAnalytics.get().setUserProperty(it.key, it.value)
        }
        // Collection ends in the state the caller asked for, whatever it was before:
        // enableTracking false leaves it off even if it had been on.
        firebaseAnalytics.get().setAnalyticsCollectionEnabled(enableTracking)
    }

    internal fun setConsent(consentConfiguration: ConsentConfiguration) {
        Timber.tag("GoogleAnalyticsDataProvider")
            .d("setConsent: adStorage -> ${consentConfiguration.adStorage}; adUserData -> ${consentConfiguration.adUserData}; " +
                    "adPersonalization -> ${consentConfiguration.adPersonalization}; analyticsStorage -> ${consentConfiguration.analyticsStorage}")
        firebaseAnalytics.get().setConsent {
            // valueOf throws IllegalArgumentException unless each string exactly matches a
            // ConsentStatus name such as GRANTED or DENIED.
            adStorage = FirebaseAnalytics.ConsentStatus.valueOf(consentConfiguration.adStorage)
            adUserData = FirebaseAnalytics.ConsentStatus.valueOf(consentConfiguration.adUserData)
            adPersonalization = FirebaseAnalytics.ConsentStatus.valueOf(consentConfiguration.adPersonalization)
            analyticsStorage = FirebaseAnalytics.ConsentStatus.valueOf(consentConfiguration.analyticsStorage)
        }
    }
}
