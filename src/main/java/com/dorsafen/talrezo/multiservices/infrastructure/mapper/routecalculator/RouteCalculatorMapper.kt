/*
 * Copies each field of the route calculator API response into the domain route model one to one,
 * with no conversion, defaulting or validation.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.routecalculator

import com.dorsafen.talrezo.multiservices.domain.routecalculator.model.RouteCalculatorModel
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.routecalculator.response.RouteCalculatorApiResponse

import javax.inject.Inject

class RouteCalculatorMapper @Inject constructor() {
    /**
     * The domain model is built with named arguments, so a renamed, added or retyped field on
     * either side needs a matching edit here.
     */
    fun mapToRouteCalculatorModel(routeCalculatorResponse: RouteCalculatorApiResponse) : RouteCalculatorModel {
        return RouteCalculatorModel(
            totalTime = routeCalculatorResponse.totalTime,
            totalDistance = routeCalculatorResponse.totalDistance,
            totalTollPrice = routeCalculatorResponse.totalTollPrice,
            startPoint = routeCalculatorResponse.startPoint,
            endPoint = routeCalculatorResponse.endPoint,
            routeGeoJson = routeCalculatorResponse.routeGeoJson
        )
    }
}
