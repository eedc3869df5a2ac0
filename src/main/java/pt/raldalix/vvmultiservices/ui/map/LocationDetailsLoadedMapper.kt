/*
 * Wraps loaded LocationDetails unchanged in MapState.LocationDetailsLoaded, the success
 * counterpart of LocationDetailsErrorMapper.
 */
package pt.raldalix.vvmultiservices.ui.map

import d20.LocationDetails
import n80.MapState

internal object LocationDetailsLoadedMapper : (LocationDetails) -> MapState.LocationDetailsLoaded {
    override fun invoke(details: LocationDetails): MapState.LocationDetailsLoaded {
        return MapState.LocationDetailsLoaded(details)
    }
}
