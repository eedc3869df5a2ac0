/*
 * Stores geocoded addresses in the local database and reads them back as history, newest first.
 * saveAddress stamps each item with the current time in milliseconds, and getHistoricGeocoding
 * sorts by that stamp. A missing point is saved as null latitude and longitude, and it comes back
 * as a null point on read.
 */
package pt.raldalix.vvmultiservices.impl.geocoding.local_geocoding

import localgeocoding.LocalGeocodingRepository
import geocodingmodels.HistoricGeocoding
import pg.Completable
import pg.Single
import pt.raldalix.multiservices.database.model.GeocodingAddressRealm
import geo.GeoPoint
import database.Database

class LocalGeocodingRepositoryImpl(
    private val database: Database
) :
    LocalGeocodingRepository {

    override fun saveAddress(item: HistoricGeocoding): Completable {
        // The time is taken when saveAddress is called, not when the returned Completable is
        // subscribed.
        val millis = System.currentTimeMillis()
        return database.save(
            GeocodingAddressRealm(
                item.placeId,
                item.address,
                item.point?.latitude, item.point?.longitude,
                item.local,
                millis
            )
        )
    }

    override fun getHistoricGeocoding(): Single<List<HistoricGeocoding>> {
        return database
            .getList(GeocodingAddressRealm::class.java)
            .map {
                // Most recent entries first
                it.sortedWith { a, b -> compareValues(b.date, a.date) }
                    .map {
                        // Every row read back is marked isHistoric, and a null address or local
                        // becomes an empty string. The point is rebuilt only when both coordinates
                        // are present, so a row with only one coordinate gives a null point.
                        HistoricGeocoding(
                            it.address ?: "",
                            if (it.longitude == null || it.latitude == null) null else GeoPoint(
                                it.latitude!!, it.longitude!!
                            ),
                            local = it.local ?: "",
                            isHistoric = true,
                            placeId = it.placeId
                        )
                    }
            }

    }
}
