/*
 * A session's token, its token type and whether it is anonymous or client.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.model

import java.io.Serializable

data class UserSessionEntity(
    val token: String,
    val tokenType: String,
    val type: SessionType
) : Serializable
