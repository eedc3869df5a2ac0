/*
 * Turns each response item into one AutocompleteGeocodeModel, keeping order; an empty items list
 * gives an empty list. No position is carried, only id, title, address label and distance.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model.HereResponseApiResponse
import javax.inject.Inject

internal class AutocompleteGeocodeModelMapper @Inject constructor() {
    fun mapToAutocompleteGeocodeModel(
        response: HereResponseApiResponse
    ): List<AutocompleteGeocodeModel> = response.items.map {
        AutocompleteGeocodeModel(
            hereLocationId = it.id,
            title = it.title,
            addressLabel = it.address.label,
            distance = it.distance
        )
    }
}
