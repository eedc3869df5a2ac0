/*
 * Initialization settings; the fetch interval defaults to 0 seconds when omitted.
 */
package com.dorsafen.commons.resources.domain.model

import java.io.Serializable

data class RemoteConfigConfiguration(
    val defaultResourceId: Int?,
    val minimumFetchIntervalInSeconds: Long = 0
): Serializable
