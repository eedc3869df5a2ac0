/*
 * Copies a single lookup item into a LookupGeocodeModel; latitude and longitude are both null when
 * the item has no position, and the label is null whenever the address has none.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.LookupGeocodeModel
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model.ItemsApiResponse
import javax.inject.Inject

internal class LookupGeocodeModelMapper @Inject constructor() {
    fun mapToLookupGeocodeModel(response: ItemsApiResponse): LookupGeocodeModel =
        LookupGeocodeModel(
            hereLocationId = response.id,
            title = response.title,
            addressLabel = response.address.label,
            latitude = response.position?.latitude,
            longitude = response.position?.longitude
        )
}
