/*
 * A serializable request for updating a user, in which every field, including the list of shared
 * service updates, is nullable.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import java.io.Serializable

data class UpdateUserRequest(
    val alias: String?,
    val contractNumber: Long?,
    val email: String?,
    val sharedDigitalServices: List<UserServiceUpdateRequest>?,
    val paymentMethod: ChosenPaymentMethodModel?
) : Serializable
