/*
 * Wraps the fused location client in cold flows that report coordinates or speed.
 * getMyLatestLocation first reads the cached last location through getLastKnownLocation. Only when
 * that is null does it request a high-accuracy update, wait for the first fix through a
 * CompletableDeferred, and then unregister the listener. Each flow builds its own client from the
 * application context. Every request suppresses the permission lint check, so callers must hold
 * location permission before collecting.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.location.provider

import android.content.Context
import android.os.Looper
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.mapsdk.domain.location.exception.LocationNotEnabledException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class LocationProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Tries to get the latest known location.
     * If this value is null, tries to get using the android location service
     *
     * @return A flow emitting the [CoordinatesModel] object containing the information about latitude and longitude.
     * If location is not enabled, the flow is closed with a [LocationNotEnabledException]
     */
    fun getMyLatestLocation(isLocationEnabled: Boolean): Flow<CoordinatesModel?> = callbackFlow {
        // When the caller reports that location is off, the flow ends with
        // LocationNotEnabledException before any client is created, so collectors get the error
        // and no value.
        if(!isLocationEnabled) {
            close(LocationNotEnabledException())
            return@callbackFlow
        }

        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)

        // first() takes the single value the inner flow sends and then cancels that flow.
        val lastKnownLocation = getLastKnownLocation(fusedLocationProviderClient).first()

        val coordinatesDeferredValue = CompletableDeferred<CoordinatesModel?>()

        // The listener can fire more than once before it is removed; complete() keeps only the
        // first coordinates and ignores later fixes.
        val listener = LocationListener { location ->
            coordinatesDeferredValue.complete(
                CoordinatesModel(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            )
        }

        if(lastKnownLocation != null) {
            trySend(lastKnownLocation)
        } else {
            @Suppress("MissingPermission")
            fusedLocationProviderClient.requestLocationUpdates(
                LocationRequest
                    .Builder(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        DEFAULT_LOCATION_REQUEST_INTERVAL_MILLIS
                    )
                    .build(),
                listener,
                Looper.myLooper()
            )

            // If the collector cancels while waiting, await throws, so the listener is removed
            // before rethrowing and the client stops delivering updates to this flow.
            val newLocation = try {
                coordinatesDeferredValue.await()
            } catch (e: Throwable) {
                fusedLocationProviderClient.removeLocationUpdates(listener)
                throw e
            }
            fusedLocationProviderClient.removeLocationUpdates(listener)
            trySend(newLocation)
        }

        // Keeps the flow open after its single value until the collector stops, so collectors
        // wanting one result should take first().
        awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(listener)
        }
    }

    @Suppress("MissingPermission")
    private fun getLastKnownLocation(client: FusedLocationProviderClient) =
        callbackFlow<CoordinatesModel?> {
            // lastLocation is a Task resolving to the cached fix, which can be null when the
            // device has none; null is forwarded so the caller can fall back to a fresh request.
            val locationTask = client.lastLocation
            locationTask
                .addOnSuccessListener { location ->
                    if (location != null) {
                        this.trySend(
                            CoordinatesModel(
                                location.latitude,
                                location.longitude
                            )
                        )
                    } else {
                        this.trySend(null)
                    }
                }.addOnFailureListener {
                    // A failed task closes the flow with its exception, which first() in
                    // getMyLatestLocation then rethrows.
                    close(it)
                }
            awaitClose {
                trySend(null)
            }
        }

    @Suppress("MissingPermission")
    fun getCurrentSpeed(): Flow<Float?> = callbackFlow {
        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)

        // Speed comes only from the cached last location, so it can be stale; a missing location
        // gives null, and Android reports speed in meters per second.
        fusedLocationProviderClient
            .lastLocation
            .addOnSuccessListener { location ->
                trySend(
                    location?.speed
                )
            }.addOnFailureListener {
                close(it)
            }
        awaitClose {
            trySend(null)
        }
    }

    companion object {
        /**
         * Update interval for LocationRequest.Builder, in milliseconds; updates are removed after
         * the first fix.
         */
        private const val DEFAULT_LOCATION_REQUEST_INTERVAL_MILLIS = 5000L
    }
}
