/*
 * Gson reads each entry of the contents "contracts" array into this class, with its fields,
 * product detail, consumption state and renewal flags.
 */
package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessPoContractApiResponse(
    @SerializedName("contract") val contract: List<MessFieldApiResponse>,
    @SerializedName("product_detail") val productDetail: MessProductDetailApiResponse,
    @SerializedName("is_consumed") val isConsumed: Boolean,
    @SerializedName("is_renewable") val isRenewable: Boolean,
    @SerializedName("renew_label") val renewLabel: String
) : Serializable
