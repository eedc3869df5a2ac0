/*
 * Holds the operator id and an optional product id, which defaults to null, under Gson's
 * serialized field names.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.google.gson.annotations.SerializedName

data class ProductInfoApiRequest(
    @SerializedName("operatorId")
    val operatorId: String,
    @SerializedName("productId")
    val productId: String? = null
)
