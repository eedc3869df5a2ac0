/*
 * Serializable holder for a client id plus an anonymous client's id and secret.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.resources.model

import java.io.Serializable

data class AuthenticationResourcesEntity(
    val clientId: String,
    val anonymousClientId: String,
    val anonymousClientSecret: String,
): Serializable
