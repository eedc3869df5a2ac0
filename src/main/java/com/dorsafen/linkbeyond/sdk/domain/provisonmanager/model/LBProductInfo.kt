/*
 * Serializable pairing of an operator id with an optional product id.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model

import java.io.Serializable

data class LBProductInfo(
    val operatorId: String,
    val productId: String?
): Serializable
