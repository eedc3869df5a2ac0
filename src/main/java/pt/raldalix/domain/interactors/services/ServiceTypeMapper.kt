/*
 * Sends a ServiceType to the injected untyped mapper and returns the mapped result as Any.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceType
import nm.Mapper

internal class ServiceTypeMapper(
        private val mapper: Mapper<Any, Any>
) : (ServiceType) -> Any {

    override fun invoke(serviceType: ServiceType): Any {
        return mapper.map(serviceType)
    }
}
