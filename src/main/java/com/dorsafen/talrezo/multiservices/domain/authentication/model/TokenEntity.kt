/*
 * Pairs a token string with its type label; implements Serializable.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.model

import java.io.Serializable

data class TokenEntity(
    val token: String,
    val tokenType: String
) : Serializable
