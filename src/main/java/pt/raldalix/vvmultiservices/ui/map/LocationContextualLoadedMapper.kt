/*
 * Wraps a resolved ContextualLocation unchanged in MapState.LocationContextualLoaded, the success
 * counterpart of LocationContextualErrorMapper.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import u80.ContextualLocation

internal object LocationContextualLoadedMapper : (ContextualLocation) -> MapState.LocationContextualLoaded {
    override fun invoke(location: ContextualLocation): MapState.LocationContextualLoaded {
        return MapState.LocationContextualLoaded(location)
    }
}
