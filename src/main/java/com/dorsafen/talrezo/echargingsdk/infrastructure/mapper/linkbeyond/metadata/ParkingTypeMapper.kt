/*
 * Converts a parking type name into ECParkingType by valueOf lookup, and null input gives null
 * without any lookup.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECParkingType

import javax.inject.Inject

internal class ParkingTypeMapper @Inject constructor() {
    fun map(parkingType: String?): ECParkingType? {
        return parkingType?.let { ECParkingType.valueOf(it) }
    }
}
