/*
 * Holds only a chosen payment method for a service update, and is not Serializable.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel

data class ServiceUpdateRequest(
    val paymentMethod: ChosenPaymentMethodModel,
)
