/*
 * Gson target for one voucher, mapping the JSON key code onto voucherCode.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response

import com.google.gson.annotations.SerializedName

data class BenefitsVouchersApiResponse(
    @SerializedName("code") val voucherCode: String,
)
