/*
 * Offers the same sendEvent signature as the other providers, but its body does nothing with the
 * event.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.provider

import javax.inject.Inject

internal class SalesforceAnalyticsDataProvider @Inject constructor() {

    internal fun sendEvent(eventName: String, params: Map<String, String>?) {
        // Salesforce events are not sent.
    }
}
