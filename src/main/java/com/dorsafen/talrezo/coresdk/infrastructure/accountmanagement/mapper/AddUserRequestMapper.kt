/*
 * Builds the API request for adding a user to a contract from the domain request. The identifying
 * fields are copied, and the shared digital services and the payment choice are delegated to their
 * own mappers.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AddUserRequest
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.request.AddUserApiRequest

import javax.inject.Inject

internal class AddUserRequestMapper @Inject constructor(
    private val sharedServiceRequestMapper: SharedServiceRequestMapper,
    private val chosenPaymentMethodMapper: ChosenPaymentMethodMapper
) {
    fun mapToAddUserApiRequest(entity: AddUserRequest) = with(entity) {
        AddUserApiRequest(
            alias = alias,
            contractId = contractId,
            email = email,
            phoneNumber = phoneNumber,
            sharedDigitalServices = sharedServiceRequestMapper.mapToSharedServiceApiRequest(sharedDigitalServices),
            paymentMethod = chosenPaymentMethodMapper.mapToChosenPaymentMethodApiRequest(paymentMethod)
        )
    }
}
