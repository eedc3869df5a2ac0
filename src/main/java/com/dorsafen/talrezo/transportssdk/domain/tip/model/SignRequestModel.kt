/*
 * Pairs a signature string with its key reference; neither may be null.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip.model

import java.io.Serializable

data class SignRequestModel(
    val signature: String,
    val keyReference: String
): Serializable
