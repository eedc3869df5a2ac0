/*
 * Turns the device GPS state into either success or one specific error, then optionally joins that
 * check with mapped location updates. checkGpsState picks the error, while
 * checkGpsStateWithCoordinates chains checkGpsState with the location stream from the user
 * location repository, where a caller-supplied mapper converts each GeoPoint. Its handler keeps
 * the three GPS error types apart from other throwables.
 */
package pt.raldalix.domain.interactors.device_state

import gps.GpsStateRepository
import java.util.Optional
import location.GeoPoint
import mappers.Mapper
import pg.a_2
import pg.v_2
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import userlocation.UserLocationRepository

class GpsStateInteractor(private val gpsStateRepository: GpsStateRepository,
                         private val userLocationRepository: UserLocationRepository) {

    fun checkGpsState(): a_2 {
        return gpsStateRepository.getGpsState().l { gpsState ->
            if (!gpsState.permissionGranted() || !gpsState.gpsEnabled()) {
                // Permission is tested before GPS, so if both fail the permission error wins:
                // permission denied, GPS off and canAskPermission true gives
                // GpsPermissionNotGranted.
                if (!gpsState.permissionGranted()) {
                    if (!gpsState.canAskPermission()) {
                        a_2.j(GpsPermissionPermanentlyRefused())
                    } else {
                        a_2.j(GpsPermissionNotGranted())
                    }
                } else if (!gpsState.gpsEnabled()) {
                    a_2.j(GpsNotEnabled())
                } else {
                    a_2.j(RuntimeException())
                }
            } else {
                // Reached only when permission is granted and GPS is enabled.
                a_2.f()
            }
        }
    }

    /**
     * The mapper result is forced non-null with !!, so a mapper returning null throws
     * NullPointerException, which is not one of the three GPS types.
     */
    fun <RESULT, MAPPER : Mapper<GeoPoint, RESULT>> checkGpsStateWithCoordinates(mapper: MAPPER): v_2<Optional<RESULT>> {
        return checkGpsState()
                .e(userLocationRepository.observeLocation().s { Optional.of<RESULT>(mapper.map(it)!!) })
                .u { throwable ->
                    // Permission and GPS problems give an empty result instead of an error
                    if (throwable is GpsPermissionPermanentlyRefused
                            || throwable is GpsPermissionNotGranted
                            || throwable is GpsNotEnabled)
                        v_2.r(Optional.empty<RESULT>())
                    else
                        v_2.h<Optional<RESULT>>(throwable)
                }
    }

    fun isGpsEnabled(): v_2<Boolean> {
        return gpsStateRepository.checkGpsEnabled().w(false)
    }

    fun getUserLocation(): v_2<Optional<GeoPoint?>?>? {
        // Returns the repository's last location as is, without the mapping used above.
        return userLocationRepository.getLastLocation()
    }
}
