/*
 * Identifies a product by its operator: operatorId is required, while productId may be absent and
 * then stays null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class ProductInfoApiResponse(
    @SerializedName("operatorId")
    val operatorId: String,
    @SerializedName("productId")
    val productId: String? = null
)
