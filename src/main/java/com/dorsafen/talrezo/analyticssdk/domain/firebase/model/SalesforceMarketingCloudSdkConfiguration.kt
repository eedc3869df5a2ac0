/*
 * Immutable value of four string settings that Java serialization can write as one object.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.model

import java.io.Serializable

data class SalesforceMarketingCloudSdkConfiguration(
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val serverUrl: String
) : Serializable
