/*
 * Holds what is needed to add a user: alias, contract, email, optional phone, the shared digital
 * services and the chosen payment method.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import java.io.Serializable

data class AddUserRequest(
    val alias: String,
    val contractId: Long,
    val email: String,
    val phoneNumber: String?,
    val sharedDigitalServices: List<SharedServiceRequest>,
    val paymentMethod: ChosenPaymentMethodModel
) : Serializable
