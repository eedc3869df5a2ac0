/*
 * Copies the four money values of a remote amount details record into the domain entity unchanged.
 * Nothing is computed here, so netValue is not checked against grossValue and discountValue.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption

import com.dorsafen.talrezo.multiservices.domain.consumption.model.AmountDetailsEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.AmountDetailsRemoteEntity
import javax.inject.Inject

class AmountDetailsMapper @Inject constructor() {
    fun mapToAmountDetailsEntity(
        entity: AmountDetailsRemoteEntity
    ) = AmountDetailsEntity(
        grossValue = entity.grossValue,
        netValue = entity.netValue,
        balanceEarnedValue = entity.balanceEarnedValue,
        discountValue = entity.discountValue
    )
}
