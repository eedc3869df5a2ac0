/*
 * Copies a remote transaction vehicle's licence plate, description and obuId unchanged into a
 * domain TransactionVehicleEntity, with no conversion or defaulting.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.consumption

import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionVehicleEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption.TransactionVehicleRemoteEntity
import javax.inject.Inject

class TransactionVehicleMapper @Inject constructor() {

    fun mapToVehicleEntity(entity: TransactionVehicleRemoteEntity) = TransactionVehicleEntity(
        licensePlate = entity.licensePlate,
        description = entity.description,
        obuId = entity.obuId
    )
}
