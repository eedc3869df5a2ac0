/*
 * Converts between nullable type strings and OffStreetParkType constants by enum name, letting
 * null pass through unchanged in both directions.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkType

import javax.inject.Inject

class OffStreetParkTypeMapper @Inject constructor() {

    fun mapToOffStreetParkType(offStreetType: String?): OffStreetParkType? =
        offStreetType?.let {
            // A non-null name that matches no constant throws IllegalArgumentException from
            // valueOf.
            OffStreetParkType.valueOf(it)
        }

    fun mapToString(nationalityType: OffStreetParkType?) = nationalityType?.name
}
