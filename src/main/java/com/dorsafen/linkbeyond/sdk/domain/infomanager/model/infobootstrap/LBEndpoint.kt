/*
 * Describes an endpoint: address, authentication type and optional credentials.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBAuthenticationType
import java.io.Serializable

/**
 * Only authentication and sslPinning are non-null; other fields may be null.
 */
data class LBEndpoint(
    val authentication: LBAuthenticationType,
    val key: String?,
    val password: String?,
    val sslPinning: Boolean,
    val url: String?,
    val username: String?
) : Serializable
