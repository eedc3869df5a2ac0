/*
 * Carries an encoded request with its signature and key reference, none nullable.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip.model

import java.io.Serializable

data class SignedRequestEntity(
    val encodedRequest: String,
    val signature: String,
    val keyReference: String
): Serializable
