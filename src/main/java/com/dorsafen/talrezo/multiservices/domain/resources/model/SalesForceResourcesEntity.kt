/*
 * Serializable value holder grouping five non-null strings, including an access token and a server
 * URL.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.model

import java.io.Serializable

data class SalesForceResourcesEntity(
    val appId: String,
    val accessToken: String,
    val mid: String,
    val senderId: String,
    val serverUrl: String
): Serializable
