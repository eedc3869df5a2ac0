/*
 * Sends travel tip list and detail queries to TravelTipsRepository and passes each repository
 * result through a caller-supplied Mapper, so the caller decides the RESULT type.
 */
package pt.raldalix.domain.interactors.travel_tips

import nm.Mapper
import pg.v_2
import qo.GeoPoint
import rq.TravelTipsRepository
import sq.TravelTipsDetail2
import sq.TravelTipsSuggestions

class TravelTipsInteractor(
    private val travelTipsRepository: TravelTipsRepository
) {

    /**
     * Empty attraction type, top-ten category and keyword lists are turned into null by takeIf, so
     * an empty list reaches the repository the same way as an absent one; for example, emptyList()
     * for attractionTypes is sent as null.
     */
    fun <RESULT, MAPPER : Mapper<TravelTipsSuggestions, RESULT>> getTravelTips(
        mapper: MAPPER,
        geoPoint: GeoPoint?,
        page: Int,
        pageSize: Int,
        attractionTypes: List<Int>?,
        topTenCategories: List<Int>?,
        keywords: List<String>?
    ): v_2<RESULT> =
        travelTipsRepository.getTravelTips(geoPoint, page, pageSize, attractionTypes?.takeIf { it.isNotEmpty() }, topTenCategories?.takeIf { it.isNotEmpty() }, keywords?.takeIf { it.isNotEmpty() }).s { mapper.map(it) }

    fun <RESULT, MAPPER : Mapper<TravelTipsDetail2, RESULT>> getTravelTipsDetail(
        mapper: MAPPER,
        locationId: Int,
        suggestionId: Int,
        userPositionLatitude: Double?,
        userPositionLongitude: Double?
    ): v_2<RESULT> =
        travelTipsRepository.getTravelTipsDetail(locationId, suggestionId, userPositionLatitude, userPositionLongitude).s { mapper.map(it) }
}
