/*
 * Builds vehicle details for each vehicle in a list result through the interactor, then lets the
 * result combiner merge them with the result's extra data.
 */
package pt.raldalix.domain.interactors.vehicle_identifier

import entities.VehicleListResult
import mappers.ConsentsMapper
import mappers.ResultCombiner
import zi.n_2

class VehicleListCombiner(
    private val combiner: ResultCombiner,
    private val interactor: VehicleIdentifierInteractor,
    private val mapper: ConsentsMapper,
) : n_2<VehicleListResult, Any> {
    override fun apply(t: VehicleListResult): Any {
        // Every other detail parameter keeps its default value
        val data = t.vehicles.map { interactor.buildVehicleDetails(mapper, it) }
        // Details keep the vehicles' order, and an empty vehicle list still reaches combine.
        return combiner.combine(data, t.extra)
    }
}
