/*
 * Forwards ServiceColors unchanged to the injected untyped mapper and returns its result.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceColors
import nm.Mapper

internal class ServiceColorsMapper(
    private val mapper: Mapper<Any, Any>
) : (ServiceColors) -> Any {

    override fun invoke(serviceColors: ServiceColors): Any {
        return mapper.map(serviceColors)
    }
}
