/*
 * Wraps a Mapper for services with distance so it can be passed where a mapping function is
 * expected.
 */
package pt.raldalix.domain.interactors.services

import eq.ServiceWithDistance
import nm.Mapper

internal class DistanceMapping<T>(private val mapper: Mapper<ServiceWithDistance, T>) : (ServiceWithDistance) -> T {

    override fun invoke(it: ServiceWithDistance) = mapper.map(it)
}
