/*
 * Builds a one-line address from a reverse-geocode result: "street, number - district", or "street
 * - district" when there is no house number. A missing district becomes the unknown string
 * resource, and a missing street or result returns null.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper

import android.content.Context
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AddressUiMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun getFormattedAddress(geocodeModel: ReverseGeocodeModel?): String? {
        val district = geocodeModel?.district ?: context.getString(R.string.unknown)

        return geocodeModel?.street?.let { street ->
            geocodeModel.houseNumber?.let { houseNumber ->
                "$street, $houseNumber - $district"
            } ?: "$street - $district"
        }
    }
}
