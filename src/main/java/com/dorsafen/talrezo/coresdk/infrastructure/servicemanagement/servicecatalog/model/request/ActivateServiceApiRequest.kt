/*
 * Request body for activating a service. Gson serializes it, and each property goes out under the
 * JSON key named in its annotation.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.request

import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ChosenPaymentMethodApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.ServiceDetailsApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The paymentMethod and serviceDetails properties reuse response types as they stand. The
 * documentIds property goes out under the key documents, and phoneNumber, serviceDetails and
 * documentIds may be null.
 */
data class ActivateServiceApiRequest(
    @SerializedName("contractId")
    val contractId: Long,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("paymentMethod")
    val paymentMethod: ChosenPaymentMethodApiResponse,
    @SerializedName("serviceDetails")
    val serviceDetails: ServiceDetailsApiResponse?,
    @SerializedName("documents")
    val documentIds: List<String>?
)
