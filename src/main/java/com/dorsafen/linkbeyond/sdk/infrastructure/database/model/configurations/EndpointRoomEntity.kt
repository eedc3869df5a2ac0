/*
 * Describes an endpoint: a nullable URL, a required authentication type with optional key,
 * username and password, and an SSL-pinning flag.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBAuthenticationType

data class EndpointRoomEntity(
    val authentication: LBAuthenticationType,
    val key: String?,
    val password: String?,
    val sslPinning: Boolean,
    val url: String?,
    val username: String?,
)
