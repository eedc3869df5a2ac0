/*
 * Serializable request payload that carries only the tin string to validate.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.registration.model

import java.io.Serializable

data class ValidateClientRequestModel(
    val tin: String
): Serializable
