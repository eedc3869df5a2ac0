/*
 * Looks up addresses and coordinates for GeocodingRepository through a ReactiveLocationProvider.
 * Text queries go to Places autocomplete, limited to Portugal, with an optional origin and an
 * optional per-prediction place fetch for coordinates; if that path fails, the query falls back to
 * text geocoding. Reverse geocoding keeps only addresses whose country name is Portugal. Every
 * place lookup goes through getPlaceById2, which asks only for the LAT_LNG field, so only
 * coordinates are read from those responses. Distances are computed locally, with no provider
 * call.
 */
package pt.raldalix.vvmultiservices.impl.geocoding.geocoding

import addressmapping.AddressMapper
import android.location.Address
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import coordinates.GeoPoint
import geocodingdomain.GeocodingRepository
import geocodingmodel.GeocodedAddress
import java.util.Optional
import pg.o_2
import pg.v_2
import reactivelocation.ReactiveLocationProvider

internal class GeocodingRepositoryImpl(
    private val reactiveLocationProvider: ReactiveLocationProvider
) : GeocodingRepository {

    override fun getAddressFromQuery(
        query: String,
        originLat: Double?,
        originLng: Double?,
        fromPlaceId: Boolean
    ): v_2<List<GeocodedAddress>> {
        // Each call gets a new session token, so separate queries never share one autocomplete
        // session.
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setSessionToken(AutocompleteSessionToken.newInstance())
                .setCountry("PT")
                .setQuery(query)

        // The origin is set only when both coordinates are given; a single coordinate on its own
        // is ignored.
        if (originLat != null && originLng != null) {
            request.setOrigin(LatLng(originLat, originLng))
        }

        // Takes the first five predictions, optionally resolving each one's coordinates;
        // when the Places lookup fails, the query text is geocoded instead
        return reactiveLocationProvider.getAutocompletePredictions(request.build())
            .v()
            .o { it.take(5) }
            .O {
                // With fromPlaceId, each kept prediction costs one extra place fetch. Otherwise
                // the prediction is paired with an empty Optional, so both branches yield the same
                // pair type.
                if (fromPlaceId) {
                    getPlaceById2(it.placeId)
                        .s { response -> it to Optional.of(response) }
                        .z()
                } else {
                    o_2.d0(it to Optional.empty<FetchPlaceResponse>())
                }
            }
            .s0(mutableListOf<GeocodedAddress>()) { received: MutableList<GeocodedAddress>, dt: Pair<AutocompletePrediction, Optional<FetchPlaceResponse>> ->
                val geocodedAddress = AddressMapper.fromPrediction(dt.first)
                // An empty Optional, or a place without coordinates, leaves location null on the
                // copied address.
                val latLng = dt.second.orElse(null)?.place?.latLng

                received +=
                    geocodedAddress.copy(
                        location = latLng?.let { GeoPoint(it.latitude, it.longitude) }
                    )
                received
            }
            .s { it.toList() }
            .u {
                // The fallback asks for at most five addresses, the same cap used for the
                // predictions.
                reactiveLocationProvider.getFromLocationName(query, 5)
                    .v()
                    .s { addresses ->
                        addresses.map { AddressMapper.fromAddress(it) }
                    }
            }
    }

    override fun getAddressFromCoordinates(lat: Double, lng: Double): v_2<GeocodedAddress> {
        // With maxResults = 1, at most one address reaches the country filter.
        return reactiveLocationProvider.getFromLocation(latitude = lat, longitude = lng, maxResults = 1)
            .v()
            .s { addresses ->
                val filteredAddresses = filterByCountry(addresses)
                // When nothing comes back or the single address is outside Portugal, throwing here
                // fails the returned result instead of emitting an address.
                if (filteredAddresses.isEmpty()) throw Throwable()
                AddressMapper.fromAddress(filteredAddresses.first())
            }
    }

    override fun getPlaceCoordinates(placeId: String): v_2<GeoPoint> {
        return getPlaceById2(placeId)
            .s { response ->
                val latLng = response.place.latLng!!
                GeoPoint(latLng.latitude, latLng.longitude)
            }
    }

    override fun distanceBetween(a: GeoPoint?, b: GeoPoint?): Long? {
        return if (a != null && b != null) {
            val result = FloatArray(1)
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
            // Location.distanceBetween writes the distance in metres into result[0]; toLong
            // truncates it, so 1234.9 m becomes 1234.
            result.first().toLong()
        } else {
            null
        }
    }

    private fun filterByCountry(list: List<Address>) =
        list.filter { isInPortugal(it) }

    /**
     * This is an exact, case-sensitive comparison against the address's country name string.
     */
    private fun isInPortugal(address: Address) =
        address.countryName == "Portugal"

    private fun getPlaceById2(placeId: String) = reactiveLocationProvider.getPlaceById(
        placeId,
        listOf(Place.Field.LAT_LNG)
    ).v()
}
