/*
 * Converts map SDK geocode results into SearchResultModel values, dropping any result that lacks
 * the fields a search result needs instead of failing.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.mapper

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.LookupGeocodeModel
import com.dorsafen.talrezo.parkingsdk.domain.geocode.model.SearchResultModel
import javax.inject.Inject

class GeocodeSearchMapper @Inject constructor() {

    /**
     * Autocomplete results keep their distance but get no coordinates; an entry missing either its
     * location id or its address label is skipped, so two inputs with one incomplete give a
     * one-element list.
     */
    fun mapToSearchResultModelList(geocodeModels: List<AutocompleteGeocodeModel>): List<SearchResultModel> {
        return geocodeModels.mapNotNull { autocompleteGeocodeModel ->
            val locationId = autocompleteGeocodeModel.hereLocationId
            val addressLabel = autocompleteGeocodeModel.addressLabel

            if (locationId != null && addressLabel != null) {
                SearchResultModel(
                    hereLocationId = locationId,
                    title = addressLabel,
                    distance = autocompleteGeocodeModel.distance,
                )
            } else {
                null
            }
        }
    }

    /**
     * A lookup result must carry id, label, latitude and longitude; if any is null the method
     * returns null rather than a partial model, and no distance is passed.
     */
    fun mapToSearchResultModelList(lookupModel: LookupGeocodeModel): SearchResultModel? {
        val locationId = lookupModel.hereLocationId
        val addressLabel = lookupModel.addressLabel
        val latitude = lookupModel.latitude
        val longitude = lookupModel.longitude

        return if (locationId != null && addressLabel != null && latitude != null && longitude != null) {
            SearchResultModel(
                hereLocationId = locationId,
                title = addressLabel,
                latitude = latitude,
                longitude = longitude
            )
        } else {
            null
        }
    }
}
