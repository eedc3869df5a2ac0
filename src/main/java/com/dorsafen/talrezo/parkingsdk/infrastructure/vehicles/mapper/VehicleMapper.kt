/*
 * Converts vehicles between three shapes: API responses, database entities and the domain model,
 * and turns domain create and update requests into API bodies. It holds no state. Data from the
 * API may have nulls, which become fixed defaults. Data from the database is copied as is.
 * Ownership is stored in the database as the enum constant's name and read back with valueOf, so
 * the entity and domain conversions must stay symmetric.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleOwnership
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.VehicleDetailEntity
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.request.VehicleApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.request.VehicleUpdateApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.response.VehicleDetailApiResponse
import javax.inject.Inject

class VehicleMapper @Inject constructor(
) {
    fun mapFromRemoteToListOfVehicleDetailsModel(
        vehicles: List<VehicleDetailApiResponse>
    ) = vehicles.map { mapToVehicleDetailsModel(it) }

    fun mapFromDBToListOfVehicleDetailsModel(
        vehicles: List<VehicleDetailEntity>
    ) = vehicles.map{ mapToVehicleDetailsModel(it) }

    /**
     * Missing API fields become isForeign false, isFavorite false, an empty profile list and
     * ownership UNKNOWN. A non-null ownership string must match a VehicleOwnership constant name
     * exactly, case included, or valueOf throws IllegalArgumentException.
     */
    fun mapToVehicleDetailsModel(
        vehicleDetail: VehicleDetailApiResponse
    ) = VehicleDetailsModel(
        id = vehicleDetail.id,
        licensePlate = vehicleDetail.licensePlate,
        name = vehicleDetail.name,
        isForeign = vehicleDetail.isForeign ?: false,
        isFavorite = vehicleDetail.isFavorite ?: false,
        associatedProfileIds = vehicleDetail.associatedProfileIds ?: emptyList(),
        ownership = vehicleDetail.ownership
            ?.let { VehicleOwnership.valueOf(it) }
            ?: VehicleOwnership.UNKNOWN
    )

    /**
     * Entity fields are copied without defaults. Ownership is expected to be a name written by
     * mapToVehicleDetailEntity; any other string makes valueOf throw.
     */
    fun mapToVehicleDetailsModel(
        vehicleDetail: VehicleDetailEntity
    ) = VehicleDetailsModel(
        id = vehicleDetail.id,
        licensePlate = vehicleDetail.licensePlate,
        name = vehicleDetail.name,
        isForeign = vehicleDetail.isForeign,
        isFavorite = vehicleDetail.isFavorite,
        associatedProfileIds = vehicleDetail.associatedProfileIds,
        ownership = VehicleOwnership.valueOf(vehicleDetail.ownership)
    )

    /**
     * A create request carries only name, plate and foreign flag; the id and other fields come
     * from the server response.
     */
    fun mapToVehicleRequest(
        requestVehiclePayload: RequestVehicleModel
    ) = VehicleApiRequest(
        name = requestVehiclePayload.name,
        licensePlate = requestVehiclePayload.licensePlate,
        isForeign = requestVehiclePayload.isForeign
    )

    /**
     * An update can change only the name and favorite flag; the plate and foreign flag cannot be
     * edited through this request.
     */
    fun mapToUpdateVehicleRequest(
        requestVehiclePayload: RequestUpdateVehicleModel
    ) = VehicleUpdateApiRequest(
        name = requestVehiclePayload.name,
        isFavorite = requestVehiclePayload.isFavorite
    )

    fun mapToListOfVehicleDetailEntity(vehicles: List<VehicleDetailsModel>) =
        vehicles.map { mapToVehicleDetailEntity(it) }

    /**
     * The arguments are positional, so their order must match the VehicleDetailEntity constructor.
     * Ownership is stored as the enum name, for example UNKNOWN becomes "UNKNOWN", which valueOf
     * turns back into the enum when the entity is read.
     */
    fun mapToVehicleDetailEntity(vehicle: VehicleDetailsModel) =
        VehicleDetailEntity(
            vehicle.id,
            vehicle.licensePlate,
            vehicle.name,
            vehicle.isForeign,
            vehicle.isFavorite,
            vehicle.associatedProfileIds,
            vehicle.ownership.name
        )
}
