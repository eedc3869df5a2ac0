/*
 * Maps a resultType string to the GeocodeType whose resultType matches exactly; null or an
 * unmatched string gives null.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.GeocodeType
import javax.inject.Inject

internal class GeocodeTypeMapper @Inject constructor() {
    fun map(type: String?): GeocodeType? {
        if (type == null) return null
        return GeocodeType.values().find { it.resultType == type }
    }
}
