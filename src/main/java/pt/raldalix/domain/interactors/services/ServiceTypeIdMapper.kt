/*
 * Returns the service type's code, with null turned into an empty string.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceType

internal object ServiceTypeIdMapper : (ServiceType) -> String {

    override fun invoke(serviceType: ServiceType): String {
        return serviceType.code ?: ""
    }
}
