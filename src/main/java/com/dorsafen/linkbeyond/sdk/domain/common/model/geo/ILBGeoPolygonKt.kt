/*
 * Checks that a polygon forms a closed ring: validate throws InvalidGeoPolygonException on
 * failure, and isValid runs it and turns only that exception into false.
 */
@file:JvmName("ILBGeoPolygonKt")

package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

import com.dorsafen.linkbeyond.sdk.domain.common.exception.InvalidGeoPolygonException

fun ILBGeoPolygon.validate() {
    // Runs first, so first() and last() below never see an empty list.
    if (coordinates.size < 4) {
        throw InvalidGeoPolygonException("Geo polygon must have 4 or more coordinates")
    }

    if (coordinates.first() != coordinates.last()) {
        throw InvalidGeoPolygonException(
            "Geo polygon must have the same initial and final coordinate. " +
                    "The first and last coordinates must match in order to close the polygon"
        )
    }
}

fun ILBGeoPolygon.isValid(): Boolean = try {
    validate()
    true
} catch (e: InvalidGeoPolygonException) {
    false
}
