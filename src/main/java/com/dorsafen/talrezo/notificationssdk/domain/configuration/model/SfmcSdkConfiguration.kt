/*
 * Holds five string settings as one Serializable value; generated equality and toString cover
 * every field, accessToken included.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.model

import java.io.Serializable

data class SfmcSdkConfiguration(
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val mid: String,
    val serverUrl: String
): Serializable
