/*
 * Builds the domain model of a secondary account from its API response. It parses the status
 * string into DigitalAccountStatus and passes shared digital services and the payment method to
 * their injected mappers.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalAccountStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.SecondaryAccountApiResponse
import javax.inject.Inject

internal class SecondaryAccountMapper @Inject constructor(
    private val userSharedDigitalServiceMapper: UserSharedDigitalServiceMapper,
    private val paymentMethodMapper: PaymentMethodMapper
) {

    /**
     * sharedDigitalServices goes straight to its mapper, while the payment method is mapped only
     * when present and otherwise left null. A status string that names no DigitalAccountStatus
     * constant throws.
     */
    fun mapToSecondaryAccountModel(entity: SecondaryAccountApiResponse): SecondaryAccountModel =
        SecondaryAccountModel(
            secondaryAccountId = entity.secondaryAccountId,
            contractNumber = entity.contractNumber,
            alias = entity.alias,
            status = DigitalAccountStatus.valueOf(entity.status),
            email = entity.email,
            phoneNumber = entity.phoneNumber,
            sharedDigitalServices = userSharedDigitalServiceMapper.mapToUserSharedDigitalServiceModel(
                entity.sharedDigitalServices
            ),
            paymentMethod = entity.paymentMethod?.let {
                paymentMethodMapper.mapToPaymentMethodModel(it)
            }
        )
}
