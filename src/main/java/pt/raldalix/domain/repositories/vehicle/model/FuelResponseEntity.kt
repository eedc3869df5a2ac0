/*
 * A serializable wrapper around an optional list of FuelEntity values.
 */
package pt.raldalix.domain.repositories.vehicle.model

import java.io.Serializable
import fuel.FuelEntity

data class FuelResponseEntity(
    val fuel: List<FuelEntity>? = null
): Serializable
