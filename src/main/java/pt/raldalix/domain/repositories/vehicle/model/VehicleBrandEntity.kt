/*
 * A serializable brand with an id, a description and an optional list of its models.
 */
package pt.raldalix.domain.repositories.vehicle.model

import java.io.Serializable

data class VehicleBrandEntity(
    val id: Int? = null,
    val description: String? = null,
    val models: List<VehicleModelEntity>? = null
) : Serializable
