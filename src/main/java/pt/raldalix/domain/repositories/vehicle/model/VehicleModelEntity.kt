/*
 * A serializable model record holding a brand id, a tariff class and three flags; each field
 * defaults to null, so missing data stays null.
 */
package pt.raldalix.domain.repositories.vehicle.model

import java.io.Serializable

data class VehicleModelEntity(
    val id: Int? = null,
    val brandId: Int? = null,
    val description: String? = null,
    val tariffClass: Int? = null,
    val isMonovolume: Boolean? = null,
    val classDiscount: Boolean? = null,
    val electricDiscount: Boolean? = null
) : Serializable
