/*
 * Reacts to location-provider changes and to a custom CHECK_PROVIDERS broadcast by re-checking
 * network, GPS and coarse-permission state, then updating the last location kept by LocationUtils.
 * The companion keeps the previous states in one HashMap. computeProviderState compares the
 * current states against it and reports whether anything changed and whether both providers are
 * on. updateLocation then refreshes or resets the baseline. When ready and permitted, it fetches
 * the user's coordinates through the repository and stores them; otherwise it clears the stored
 * location. userLocationRepository is lateinit and must be set before onReceive runs.
 */
package pt.raldalix.vvmultiservices.receiver.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import com.google.android.gms.maps.model.LatLng

import observers.ResultObserver
import models.Coordinates

import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication

import helpers.LocationUtils

import userlocation.UserLocationRepository

import receivers.ReceiverBase

class VVLocationReceiver : ReceiverBase() {

    lateinit var userLocationRepository: UserLocationRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // equals with ignoreCase true matches the action case-insensitively; a null intent or
        // action falls through the elvis to false.
        val isProvidersChangedAction = intent?.action?.equals(LocationManager.PROVIDERS_CHANGED_ACTION, true)?:false
        if (isProvidersChangedAction || intent?.action?.equals("pt.talrezo.clientes.CHECK_PROVIDERS", true)?:false) {
            // A null context skips the update entirely.
            context?.let {
                updateLocation(context, userLocationRepository)
            }
        }
    }

    companion object {
        /**
         * Keyed by the two provider names and the coarse-location permission string. Because it
         * lives in the companion, it is shared by all receiver instances for the life of the
         * process. When empty, no baseline has been recorded yet.
         */
        private val providerStatus = HashMap<String, Boolean>()

        private fun computeProviderState(context: Context): Pair<Boolean, Boolean> { // first: changed, second: isReady
            val isNetworkEnabled = LocationUtils.isNetworkEnabled(context)
            val isGpsEnabled = LocationUtils.isGpsEnabled(context)
            val isCoarseLocationEnabled = LocationUtils.hasCoarseLocationPermission(context)
            // The first call records a baseline and counts as a change, so the first broadcast
            // after an empty map always takes the recompute path.
            val recomputeLocation = if (providerStatus.isEmpty()) {
                recordProviderStates(isNetworkEnabled, isGpsEnabled, isCoarseLocationEnabled)
            } else {
                // Example: stored network=true and gps=true; turning GPS off makes the gps entry
                // differ, so the map is overwritten and changed becomes true.
                if (providerStatus[LocationManager.NETWORK_PROVIDER] != isNetworkEnabled
                        || providerStatus[LocationManager.GPS_PROVIDER] != isGpsEnabled
                        || providerStatus[Manifest.permission.ACCESS_COARSE_LOCATION] != isCoarseLocationEnabled) {
                    recordProviderStates(isNetworkEnabled, isGpsEnabled, isCoarseLocationEnabled)
                } else {
                    false
                }
            }
            // Readiness here ignores the permission; updateLocation checks it separately before
            // fetching.
            val isReady = isNetworkEnabled && isGpsEnabled
            return recomputeLocation to isReady
        }

        private fun recordProviderStates(isNetworkEnabled: Boolean,
                                         isGpsEnabled: Boolean,
                                         isCoarseLocationEnabled: Boolean): Boolean {
            providerStatus[LocationManager.NETWORK_PROVIDER] = isNetworkEnabled
            providerStatus[LocationManager.GPS_PROVIDER] = isGpsEnabled
            providerStatus[Manifest.permission.ACCESS_COARSE_LOCATION] = isCoarseLocationEnabled
            // Always true, so callers can use the call itself as the changed result.
            return true
        }

        fun updateLocation(context: Context, userLocationRepository: UserLocationRepository) {
            val (recomputeLocation, isReady) = computeProviderState(context)
            if (recomputeLocation) {
                // When no forced refresh applies, the baseline is cleared, so the next call is
                // treated as a change again.
                if (VVMultiservicesApplication.isForceRefresh()) {
                    LocationUtils.refreshLocation(context)
                } else {
                    providerStatus.clear()
                }
            }

            // Only onSuccess is overridden, so only a successful fetch updates the stored
            // location.
            if (isReady && LocationUtils.hasCoarseLocationPermission(context)) {
                userLocationRepository.getUserLocation()
                        .r(qj.a_2.b())
                        .n(qj.a_2.b())
                        .a(object: ResultObserver<Coordinates>() {
                            override fun onSuccess(data: Coordinates) {
                                LocationUtils.setLastLocation(LatLng(data.latitude, data.longitude))
                            }
                        })
            } else {
                // When not ready or without permission, the stored location is set to null instead
                // of keeping an old position.
                LocationUtils.setLastLocation(null)
            }
        }
    }


}
