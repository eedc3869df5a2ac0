/*
 * Converts vehicle classes between API responses, database entities and domain models, copying id,
 * title and description unchanged in each direction. API responses and entities each map to
 * models, and models map back to entities. No conversion goes straight from an API response to an
 * entity.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.VehicleClassEntity
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.VehicleClassApiResponse
import javax.inject.Inject

class VehicleClassMapper @Inject constructor(
) {
    /**
     * Keeps the order and size of the list, so an empty input gives an empty result.
     */
    fun mapApiResponseToModelList(vehicleClasses: List<VehicleClassApiResponse>): List<VehicleClassModel> {
        return vehicleClasses.map { mapToModel(it) }
    }

    private fun mapToModel(vehicleClass: VehicleClassApiResponse): VehicleClassModel {
        return VehicleClassModel(
            id = vehicleClass.id,
            title = vehicleClass.title,
            description = vehicleClass.description
        )
    }

    fun mapEntityToModelList(vehicleClasses: List<VehicleClassEntity>): List<VehicleClassModel> {
        return vehicleClasses.map { mapToModel(it) }
    }

    /**
     * This overload is picked by argument type and is separate from the API-response version
     * above.
     */
    private fun mapToModel(vehicleClass: VehicleClassEntity): VehicleClassModel {
        return VehicleClassModel(
            id = vehicleClass.id,
            title = vehicleClass.title,
            description = vehicleClass.description
        )
    }

    fun mapToEntityList(vehicleClasses: List<VehicleClassModel>): List<VehicleClassEntity> {
        return vehicleClasses.map { mapToEntity(it) }
    }

    private fun mapToEntity(vehicleClass: VehicleClassModel): VehicleClassEntity {
        return VehicleClassEntity(
            id = vehicleClass.id,
            title = vehicleClass.title,
            description = vehicleClass.description
        )
    }
}
