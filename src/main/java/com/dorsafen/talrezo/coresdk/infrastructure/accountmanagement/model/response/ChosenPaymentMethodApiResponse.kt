/*
 * Gson target for the chosen payment method: a nullable reference string and a nullable new method
 * that reuses the request model type.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.PaymentMethodApiRequest
import com.google.gson.annotations.SerializedName

data class ChosenPaymentMethodApiResponse(
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("newPaymentMethod")
    val newPaymentMethod: PaymentMethodApiRequest?
)
