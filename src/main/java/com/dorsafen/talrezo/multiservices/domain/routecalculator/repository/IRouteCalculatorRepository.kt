/*
 * Declares how a route is calculated for a vehicle class over an ordered list of waypoints, with
 * results delivered as a Flow of route models.
 */
package com.dorsafen.talrezo.multiservices.domain.routecalculator.repository

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import com.dorsafen.talrezo.multiservices.domain.routecalculator.model.RouteCalculatorModel
import kotlinx.coroutines.flow.Flow

interface IRouteCalculatorRepository {
    fun calculate(
        vehicleClass: Long,
        waypoints: List<Coordinates>
    ): Flow<List<RouteCalculatorModel>>
}
