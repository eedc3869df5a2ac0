/*
 * Maps an error from initial loading to a map state. Each of the three GPS errors gets its own
 * state without the throwable. Every other error is kept inside InitialLoadError.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import n80.MapState
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused

internal object MapFragmentPresenterStartInitialLoading1 : l_2<Throwable, MapState> {
    /**
     * Branches are checked from top to bottom, so PermanentlyRefused is tested before NotGranted,
     * and the first matching type wins.
     */
    override fun invoke(err: Throwable): MapState = when (err) {
        is GpsPermissionPermanentlyRefused -> MapState.GpsPermissionPermanentlyRefused
        is GpsPermissionNotGranted -> MapState.GpsPermissionNotGranted
        is GpsNotEnabled -> MapState.GpsNotEnabled
        else -> {
            MapState.InitialLoadError(err)
        }
    }
}
