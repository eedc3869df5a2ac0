/*
 * Serializable input for activating a service on a contract, pairing a chosen payment method with
 * an optional phone number, service details and document ids.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ServiceDetailsModel
import java.io.Serializable

/**
 * Only contractId and paymentMethod must be passed; the other fields default to null.
 */
data class ActivateServiceRequest(
    val contractId: Long,
    val phoneNumber: String? = null,
    val paymentMethod: ChosenPaymentMethodModel,
    val serviceDetails: ServiceDetailsModel? = null,
    val documentIds: List<String>? = null,
) : Serializable
