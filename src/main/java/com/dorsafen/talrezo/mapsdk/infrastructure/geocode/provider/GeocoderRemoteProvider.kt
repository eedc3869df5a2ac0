/*
 * Reverse geocodes a coordinate pair into at most one platform address, exposed as a cold Flow
 * that emits once per collection. On API 33 and later it bridges the listener-based Geocoder call
 * into a suspend result through a CompletableDeferred. Earlier versions call the deprecated
 * blocking overload directly inside the flow. Both paths log failures with Timber and surface them
 * to the collector as an IOException.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GeocoderRemoteProvider @Inject constructor(private val geocoder: Geocoder) {

    fun getAddressFromCoordinates(latitude: Double, longitude: Double): Flow<List<Address>?> =
        flow {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The pre-33 overload blocks, so it runs on whatever dispatcher collects this
                // flow, and its nullable result is emitted as is.
                emit(reverseGeocodeWithGeocoder(latitude, longitude))
            } else {
                emit(reverseGeocodeWithGeocoderApiTiramisu(latitude, longitude))
            }
        }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun reverseGeocodeWithGeocoderApiTiramisu(
        latitude: Double,
        longitude: Double
    ): List<Address> {
        // Completed by exactly one of the two listener callbacks; await suspends until then, so if
        // neither callback fires, collection stays suspended.
        val deferredResult = CompletableDeferred<List<Address>>()

        // A max results value of 1 keeps the list to the single best match, if any.
        geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addressList: MutableList<Address>) {
                addressList.let { deferredResult.complete(it) }
            }

            override fun onError(errorMessage: String?) {
                val ex = IOException(errorMessage)
                Timber.e(ex)
                deferredResult.completeExceptionally(ex)
            }
        })

        return deferredResult.await()
    }

    @Suppress("DEPRECATION")
    private fun reverseGeocodeWithGeocoder(latitude: Double, longitude: Double): List<Address>? {
        return try {
            geocoder.getFromLocation(latitude, longitude, 1)
        } catch (ex: IOException) {
            Timber.e(ex)
            // Rethrown after logging so the flow fails instead of emitting an empty result.
            throw ex
        }
    }
}
