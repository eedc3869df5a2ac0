/*
 * Bundles one product with optional lists of its settings and prices.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class MessProductDetailResponse(
    val product: MessProductResponse,
    val settings: List<MessProductSettingsResponse>?,
    val prices: List<MessPriceResponse>?
): Serializable
