/*
 * Adapts the domain route-calculation contract to the remote provider, passing the vehicle class
 * and waypoints through without checking or reshaping them.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.routecalculator

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import com.dorsafen.talrezo.multiservices.domain.routecalculator.model.RouteCalculatorModel
import com.dorsafen.talrezo.multiservices.domain.routecalculator.repository.IRouteCalculatorRepository
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.routecalculator.RouteCalculatorRemoteProvider
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RouteCalculatorRepository @Inject constructor(
    private val routeCalculatorRemoteProvider: RouteCalculatorRemoteProvider
) : IRouteCalculatorRepository {
    override fun calculate(
        vehicleClass: Long,
        waypoints: List<Coordinates>
    ): Flow<List<RouteCalculatorModel>> {
        // The waypoint order, and any empty or single-point list, reach the provider untouched,
        // and its flow, errors included, is returned unchanged.
        return routeCalculatorRemoteProvider.calculate(vehicleClass, waypoints)
    }
}
