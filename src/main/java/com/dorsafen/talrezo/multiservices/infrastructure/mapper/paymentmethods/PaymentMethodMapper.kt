/*
 * Converts a remote payment method into the domain model: reference, description and IBAN are
 * copied as they are, and the remote method type is translated into the domain enum by matching
 * their value fields.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.paymentmethods

import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentMethodTypeEntity
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.PaymentMethodTypeRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.paymentmethods.PaymentMethodRemoteEntity

import javax.inject.Inject

class PaymentMethodMapper @Inject constructor(){

    fun mapToPaymentMethodEntity(entity: PaymentMethodRemoteEntity): PaymentMethodEntity{
        return PaymentMethodEntity(
            reference = entity.reference,
            method = mapToPaymentMethodTypeEntity(entity.method),
            description = entity.description,
            iban = entity.iban
        )
    }

    /**
     * Scans the domain enum entries in declaration order and returns the first whose value equals
     * the remote value; when none matches, first throws NoSuchElementException, so a remote type
     * with no domain counterpart makes mapToPaymentMethodEntity fail instead of returning a
     * result.
     */
    private fun mapToPaymentMethodTypeEntity(paymentMethodTypeRemoteEntity: PaymentMethodTypeRemoteEntity): PaymentMethodTypeEntity{
        return PaymentMethodTypeEntity.entries.first { it.value == paymentMethodTypeRemoteEntity.value }
    }
}
