/*
 * Gives callers one injectable entry point for vehicle operations by forwarding each call to a
 * dedicated use case, with no logic or state of its own. Reads take a CacheMode and return Flows.
 * Create, update, delete and clear return whatever their use case returns. The constructor is
 * internal, so code outside the module gets instances through injection rather than by building
 * them.
 */
package com.dorsafen.talrezo.parkingsdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleOwnership
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.ClearVehiclesUserDataUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.CreateVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.DeleteVehicleUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.UpdateVehicleUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class VehiclesManager @Inject internal constructor(
    private val getVehiclesUseCase: GetVehiclesUseCase,
    private val createVehicleUseCase: CreateVehicleUseCase,
    private val getVehicleByIdUseCase: GetVehicleByIdUseCase,
    private val updateVehicleUseCase: UpdateVehicleUseCase,
    private val deleteVehicleByIdUseCase: DeleteVehicleUseCase,
    private val clearVehiclesUserDataUseCase: ClearVehiclesUserDataUseCase
) {
    /**
     * The use case takes the arguments in the opposite order, ownership first, so they are swapped
     * when forwarded. A null ownership is passed through unchanged, and the use case decides what
     * it selects.
     */
    fun getAllVehicles(
        cacheMode: CacheMode,
        ownership: VehicleOwnership?
    ): Flow<List<VehicleDetailsModel>> = getVehiclesUseCase.execute(ownership, cacheMode)

    fun createVehicle(payload: RequestVehicleModel) = createVehicleUseCase.execute(payload)

    /**
     * vehicleId and cacheMode are likewise swapped when forwarded, so keep the named order in mind
     * when changing either signature.
     */
    fun getVehicleById(
        cacheMode: CacheMode,
        vehicleId: Long
    ): Flow<VehicleDetailsModel> = getVehicleByIdUseCase.execute(vehicleId, cacheMode)

    fun updateVehicle(
        vehicleId: Long,
        payload: RequestUpdateVehicleModel
    ) = updateVehicleUseCase.execute(vehicleId, payload)

    fun deleteVehicleById(
        vehicleId: Long
    ) = deleteVehicleByIdUseCase.execute(vehicleId)

    /**
     * This class holds nothing itself, so clearing depends entirely on the use case.
     */
    fun clearUserData() = clearVehiclesUserDataUseCase.execute()
}
