/*
 * Wraps loaded Radars unchanged in MapState.RadarsLoaded, the success counterpart of
 * RadarsErrorMapper.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import pt.raldalix.vvmultiservices.ui.favorite_services.services.radars.models.Radars

internal object RadarsLoadedMapper : (Radars) -> MapState.RadarsLoaded {
    override fun invoke(radars: Radars): MapState.RadarsLoaded {
        return MapState.RadarsLoaded(radars)
    }
}
