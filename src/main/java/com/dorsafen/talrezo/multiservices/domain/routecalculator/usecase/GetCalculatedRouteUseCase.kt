/*
 * Exposes route calculation as an injectable use case that hands the vehicle class and waypoints
 * straight to the route calculator repository.
 */
package com.dorsafen.talrezo.multiservices.domain.routecalculator.usecase

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import com.dorsafen.talrezo.multiservices.domain.routecalculator.repository.IRouteCalculatorRepository
import javax.inject.Inject

class GetCalculatedRouteUseCase @Inject constructor(
    private val routeCalculatorRepository: IRouteCalculatorRepository
) {
    /**
     * Returns the repository's flow unchanged and adds no dispatcher switch or error handling.
     */
    fun execute(vehicleClass: Long, waypoints: List<Coordinates>) =
        routeCalculatorRepository.calculate(vehicleClass, waypoints)
}
