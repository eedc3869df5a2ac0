/*
 * Converts a raw service-type string with ServiceTypeEnum.fromValue and pairs the result with the
 * marker given at construction as MapState.ServiceTypeLoaded, keeping the marker bound to its
 * type.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker

internal class ServiceTypeLoadedMapper(private val marker: Marker) : (String) -> MapState.ServiceTypeLoaded {
    override fun invoke(value: String): MapState.ServiceTypeLoaded {
        val type = ServiceTypeEnum.fromValue(value)
        return MapState.ServiceTypeLoaded(type, marker)
    }
}
