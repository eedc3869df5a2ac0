/*
 * Wraps a ServiceTypeResponse in MapState.ServiceTypeByType together with the ServiceTypeEnum
 * fixed at construction, so the resulting state carries the type alongside the response.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import qb0.ServiceTypeResponse

internal class ServiceTypeByTypeMapper(private val type: ServiceTypeEnum) :
    (ServiceTypeResponse) -> MapState.ServiceTypeByType {
    override fun invoke(response: ServiceTypeResponse): MapState.ServiceTypeByType {
        return MapState.ServiceTypeByType(response, type)
    }
}
