/*
 * Converts a domain user-update request into its API request, copying alias, contract number and
 * email directly and handing the service list and payment method to their own mappers.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.UpdateUserRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.UpdateUserApiRequest
import javax.inject.Inject

internal class UpdateUserRequestMapper @Inject constructor(
    private val userServiceUpdateRequestMapper: UserServiceUpdateRequestMapper,
    private val chosenPaymentMethodMapper: ChosenPaymentMethodMapper
) {
    fun mapToUpdateUserApiRequest(entity: UpdateUserRequest): UpdateUserApiRequest {
        // Absent optional sections stay null rather than becoming empty, so the outgoing request
        // carries shared services or a payment method only when the caller set them.
        return UpdateUserApiRequest(
            alias = entity.alias,
            contractNumber = entity.contractNumber,
            email = entity.email,
            sharedDigitalServices = entity.sharedDigitalServices?.let { request ->
                userServiceUpdateRequestMapper.mapToUserServiceUpdateRequest(request)
            },
            paymentMethod = entity.paymentMethod?.let { method ->
                chosenPaymentMethodMapper.mapToChosenPaymentMethodApiRequest(method)
            }
        )
    }

}
