/*
 * Builds a consumer entity from its remote form, copying email and alias and converting the type
 * string into TransactionAccountType.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption

import com.dorsafen.talrezo.multiservices.domain.consumption.model.ConsumerEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionAccountType
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.ConsumerRemoteEntity
import javax.inject.Inject

class ConsumerMapper @Inject constructor() {
    /**
     * valueOf throws IllegalArgumentException for any type string that is not an exact constant
     * name.
     */
    fun mapToConsumerEntity(
        entity: ConsumerRemoteEntity
    ) = ConsumerEntity(
        email = entity.email,
        alias = entity.alias,
        type = TransactionAccountType.valueOf(entity.type)
    )
}
