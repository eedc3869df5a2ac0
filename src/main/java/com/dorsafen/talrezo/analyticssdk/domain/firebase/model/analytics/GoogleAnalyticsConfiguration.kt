/*
 * Groups two boolean flags, a string map and an optional consent block into one serializable
 * value.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics

import java.io.Serializable

data class GoogleAnalyticsConfiguration(
    val allowAdPersonalizationSignals: Boolean,
    val enableAnalyticsCollection: Boolean,
    val userProperties: Map<String, String>,
    val consent: ConsentConfiguration? = null
) : Serializable
