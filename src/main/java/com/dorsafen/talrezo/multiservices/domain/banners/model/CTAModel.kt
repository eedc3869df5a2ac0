/*
 * Pairs a description with a URL, and is Serializable like the other banner models.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model

import java.io.Serializable

data class CTAModel(
    val description: String,
    val url: String
): Serializable
