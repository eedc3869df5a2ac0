/*
 * Serializable value holding a currency name with optional symbol and image.
 */
package com.dorsafen.linkbeyond.sdk.domain.common.model

import java.io.Serializable

data class LBCurrency(
    val name: String,
    val symbol: String?,
    val image: String?,
) : Serializable
