/*
 * Converts between type strings and OffStreetParkType by enum name. Here the string side is
 * non-null.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkType

import javax.inject.Inject

class StreetParkTypeMapper @Inject constructor() {

    /**
     * A name that matches no constant throws IllegalArgumentException.
     */
    fun mapToOffStreetParkType(type: String): OffStreetParkType =
        OffStreetParkType.valueOf(type)

    fun mapToString(nationalityType: OffStreetParkType?) = nationalityType?.name
}
