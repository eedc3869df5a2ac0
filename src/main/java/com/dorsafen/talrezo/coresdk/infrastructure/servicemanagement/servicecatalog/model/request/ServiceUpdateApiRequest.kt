/*
 * Request body for updating a service. It carries only the chosen payment method, under the JSON
 * key paymentMethod.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.request

import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ChosenPaymentMethodApiResponse
import com.google.gson.annotations.SerializedName

data class ServiceUpdateApiRequest(
    @SerializedName("paymentMethod")
    val paymentMethod: ChosenPaymentMethodApiResponse
)
