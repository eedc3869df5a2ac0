/*
 * The contract the vehicle use cases call for creating, reading, updating and deleting vehicles.
 * Every operation returns a Flow of its result instead of returning it directly. The two read
 * operations also take a CacheMode that the implementation interprets.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleOwnership
import kotlinx.coroutines.flow.Flow

interface IVehiclesRepository {
    fun createVehicle(requestVehiclePayload: RequestVehicleModel): Flow<VehicleDetailsModel>

    fun updateVehicle(
        vehicleId: Long,
        requestVehiclePayload: RequestUpdateVehicleModel
    ): Flow<VehicleDetailsModel>

    fun getVehicleById(
        cacheMode: CacheMode,
        vehicleId: Long
    ): Flow<VehicleDetailsModel>

    /**
     * GetVehiclesUseCase passes null ownership by default. The implementation decides what a null
     * ownership selects.
     */
    fun getAllVehicles(
        cacheMode: CacheMode,
        ownership: VehicleOwnership?
    ): Flow<List<VehicleDetailsModel>>

    fun deleteVehicleById(vehicleId: Long): Flow<Unit>

    fun deleteAllVehicles(): Flow<Unit>
}
