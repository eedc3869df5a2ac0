/*
 * Turns a list of radar ids into one mapped result by fetching each radar, converting it to a
 * Radar with a type-and-speed title and a two-character label, filtering it, and wrapping the list
 * with the search query.
 */
package pt.raldalix.domain.interactors.radars

import geo.GeoPoint
import io.reactivex.Observable
import io.reactivex.Single
import mappers.Mapper
import pt.raldalix.domain.interactors.radars.errors.NoRadarsFoundException
import radars.Radar
import radars.RadarsRequest
import services.ServicesRepository

class RadarsInteractor(
    private val servicesRepository: ServicesRepository,
) {
    fun <MODEL, MAPPER: Mapper<RadarsRequest, MODEL>> getRadars(
        mapper: MAPPER,
        radarsIds: List<Int>,
        query: String,
        userId: Int
    ) : Single<MODEL> {
        // concatMap fetches one id at a time in list order; an empty id list yields an empty
        // RadarsRequest, and any failure becomes NoRadarsFoundException.
        return Observable.fromIterable(radarsIds)
            .concatMap { servicesRepository.getRadar(it, userId).toObservable() }
            .reduce(mutableListOf<Radar>(), { list, location ->
                list.add(Radar(
                    location.radarId.toString(),
                    location.type,
                    GeoPoint(location.position?.latitude ?: 0.0, location.position?.longitude ?: 0.0),
                    "${location.type} ${location.speed}",
                    location.curfew,
                    location.wingPoints,
                    location.label.take(2)
                ))
                // A missing position becomes (0.0, 0.0) and the filter below drops it, as well as
                // any radar with either coordinate at exactly 0.0, such as (38.7, 0.0).
                list
            })
            .map { list ->
                // radars without a usable position are left out
                list.filter { it.position?.latitude != 0.0 && it.position?.longitude != 0.0 }
            }
            .map { list ->
                RadarsRequest(list).copy(query = query)
            }
            .map { mapper.convertEntityToModel(it) }
            .onErrorResumeNext { Single.error(NoRadarsFoundException()) }
    }
}
