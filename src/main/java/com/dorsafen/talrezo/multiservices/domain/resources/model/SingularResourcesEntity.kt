/*
 * Serializable holder pairing an API key with a secret string.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.model

import java.io.Serializable

data class SingularResourcesEntity(
    val apiKey: String,
    val secret: String
): Serializable
