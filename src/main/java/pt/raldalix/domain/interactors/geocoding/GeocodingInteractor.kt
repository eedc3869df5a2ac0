/*
 * Resolves addresses and coordinates through the geocoding repository, using the user's location,
 * local history and a query validator. getAddressFromQuery validates the query and runs a search
 * biased by location. If validation fails with InvalidQueryException, it uses the stored history
 * instead. Both paths add missing distances through withDistance. The other public methods do
 * reverse geocoding, look up one entity's coordinates, and save entities to history.
 */
package pt.raldalix.domain.interactors.geocoding

import geocodingdata.GeocodingRepository
import geocodingdata.LocalGeocodingRepository
import geocodingmodels.GeocodingEntity
import geomodels.GeoPoint
import mappers.Mapper
import optionals.toNullable
import pg.a_2
import pg.v_2
import pt.raldalix.domain.interactors.geocoding.error.InvalidQueryException
import userlocation.UserLocationRepository
import utils.UtilsRepository

class GeocodingInteractor(
    private val geocodingRepository: GeocodingRepository,
    private val localGeocodingRepository: LocalGeocodingRepository,
    private val userLocationRepository: UserLocationRepository,
    private val utilsRepository: UtilsRepository
) {

    // Searches around the user's location when known, then orders the results by distance.
    private fun searchAddresses(query: String): v_2<List<GeocodingEntity>> =
        userLocationRepository.getUserLocation().k { entity ->
            geocodingRepository.searchAddresses(
                address = query,
                longitude = entity.toNullable()?.longitude,
                latitude = entity.toNullable()?.latitude
            ).s { geocodingResultEntityList ->
                geocodingResultEntityList.map { geocodingResultEntity ->
                    geocodingResultEntity.withDistance(entity.toNullable())
                }
            }.s { list ->
                list.sortedBy { it.distance }
            }
        }

    /**
     * Combines the user location with the stored history and cuts the history to the limit from
     * utilsRepository. Distances are added only when a location is present; otherwise the trimmed
     * list is returned as it is.
     */
    private fun getLocalGeocodingHistory(): v_2<List<GeocodingEntity>> =
        v_2.I(
            userLocationRepository.getUserLocation(),
            localGeocodingRepository.getHistory()) { selfLocation, list ->
            val maxLimit = minOf(list.size, utilsRepository.getHistoryLimit())
            // minOf keeps subList in range: with 3 stored entries and a limit of 10, all three are
            // kept, while with 20 entries only the first 10 remain.
            val mappedList: List<GeocodingEntity> = list.subList(0, maxLimit)
            selfLocation.toNullable()?.let { latLng ->
                mappedList.map { it.withDistance(latLng) }
            } ?: run { mappedList }
        }

    // Fills in the distance only when it is missing and both points are known.
    private fun GeocodingEntity.withDistance(location: GeoPoint?): GeocodingEntity =
        if (location != null && this.coordinates != null && distance == null) this.copy(
            distance = geocodingRepository.getDistance(
                location, coordinates!!
            )
        ) else this
    
    /**
     * Latitude is passed first, by position, and the resulting entity is mapped without any
     * distance being added.
     */
    fun <MODEL, MAPPER : Mapper<GeocodingEntity, MODEL>> getAddressFromCoordinates(
        mapper: MAPPER,
        latitude: Double,
        longitude: Double
    ): v_2<MODEL> =
        geocodingRepository.reverseGeocode(latitude, longitude).s { geocodingEntity ->
            mapper.convertEntityToModel(geocodingEntity)
        }

    // An invalid query falls back to the local search history.
    fun <MODEL, MAPPER : Mapper<List<GeocodingEntity>, MODEL>> getAddressFromQuery(
        mapper: MAPPER,
        query: String
    ): v_2<MODEL> =
        utilsRepository.validateQuery(query)
            .k { searchAddresses(query) }
            .u { throwable ->
                if (throwable is InvalidQueryException) getLocalGeocodingHistory()
                else v_2.h(throwable)
            }.s { mapper.convertEntityToModel(it) }

    /**
     * A null address is sent as an empty string, and the coordinates are set on a copy, so the
     * entity passed in is left unchanged.
     */
    fun getPlaceCoordinates(geocodingEntity: GeocodingEntity): v_2<GeocodingEntity> =
        geocodingRepository.getCoordinatesFor(geocodingEntity.address.orEmpty())
            .s { coordinates ->
                geocodingEntity.copy(coordinates = coordinates)
            }

    /**
     * Saved entities form the history that getLocalGeocodingHistory reads when a query fails
     * validation.
     */
    fun cacheGeocoding(geocodingEntity: GeocodingEntity): a_2 =
        localGeocodingRepository.save(geocodingEntity)

}
