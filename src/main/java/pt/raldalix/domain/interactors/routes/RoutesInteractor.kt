/*
 * Calculates routes between geo points through the route calculator repository, tags each route
 * with the requested travel mode and its street names, and passes the response to a
 * caller-supplied mapper. Any error in the chain, including one from the mapper, is replaced by a
 * CalculateRoutesException.
 */
package pt.raldalix.domain.interactors.routes

import nm.Mapper
import pg.Single
import pt.raldalix.domain.interactors.routes.errors.CalculateRoutesException
import qo.GeoPoint
import wp.RouteCalculatorRepository
import wq.UserLocationRepository
import xp.Route
import xp.RouteRequest
import xp.RouteResponse
import xp.RouteSegment
import java.util.Optional

class RoutesInteractor(
        private val routeCalculatorRepository: RouteCalculatorRepository,
        private val userLocationRepository: UserLocationRepository) {

    fun <MODEL, MAPPER: Mapper<RouteResponse, MODEL>> calculateRoutes(
            mapper: MAPPER,
            travelMode: Int,
            request: List<GeoPoint>): Single<MODEL> =
            routeCalculatorRepository
                    .calculate(RouteRequest(travelMode, request))
                    .map {
                        // Only steps with at least one name are used, and their names are
                        // flattened in step order before distinct keeps each first occurrence; for
                        // example, steps named [A], [], [A, B] give [A, B].
                        val routes: List<Route> = it.routes().map { route ->
                            val segmentNames = route
                                    .steps()
                                    .filter { segment -> segment.names().isNotEmpty() }
                                    .run { collectSegmentNames(this) }
                                    .distinct()

                            route.copy(travelMode = travelMode, segmentNames = segmentNames)
                        }

                        mapper.map(it.withRoutes(routes))
                    }
                    .onErrorResumeNext { Single.error(CalculateRoutesException()) }

    fun getUserLocation(): Single<Optional<GeoPoint>> =
            userLocationRepository.userLocation()

    /**
     * Flattens every segment's name list into one list in order and keeps duplicates; an empty
     * segment list gives an empty list.
     */
    private fun collectSegmentNames(segments: List<RouteSegment>): List<String> =
            mutableListOf<String>().apply {
                segments
                        .map { it.names() }
                        .run { forEach { it.map { name -> add(name) } } }
            }
}
