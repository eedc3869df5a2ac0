/*
 * Calculates routes for a vehicle class through a list of waypoints. The two inputs are wrapped in
 * an API request and sent to the route calculator service. Each item of the response is mapped to
 * a domain RouteCalculatorModel. Errors from either the call or the mapping are translated by the
 * network throwable mapper.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.routecalculator

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import com.dorsafen.talrezo.multiservices.domain.routecalculator.model.RouteCalculatorModel
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.routecalculator.RouteCalculatorMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.routecalculator.RouteCalculatorService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.routecalculator.request.RouteCalculatorApiRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RouteCalculatorRemoteProvider @Inject constructor(
    private val convergenceNetworkThrowableMapper: ConvergenceNetworkThrowableMapper,
    private val routeCalculatorService: RouteCalculatorService,
    internal val routeCalculatorMapper: RouteCalculatorMapper,
) {
    fun calculate(
        vehicleClass: Long,
        waypoints: List<Coordinates>
    ): Flow<List<RouteCalculatorModel>> {
        // The flow is cold, so the service call runs only when the flow is collected, and each new
        // collection sends a new request.
        return flow {
            val serviceResponse = routeCalculatorService.calculate(
                payload = RouteCalculatorApiRequest(
                    vehicleClass = vehicleClass,
                    waypoints = waypoints
                )
            )
            // A single value is emitted, the whole response list. The next step maps that list
            // item by item, so an empty response gives an empty list.
            emit(serviceResponse)
        }
            .map { response ->
                response.map {
                    // An error thrown here is also caught by the mapThrowable applied after this
                    // step.
                    routeCalculatorMapper.mapToRouteCalculatorModel(it)
                }
            }
            .mapThrowable(convergenceNetworkThrowableMapper)
    }
}
