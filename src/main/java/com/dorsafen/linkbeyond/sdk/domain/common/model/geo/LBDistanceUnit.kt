package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

import java.io.Serializable

/**
 * Enum representing different units of distance.
 * It is marked as [Serializable], allowing instances of this enum to be serialized and deserialized.
 *
 * @property UNIT_KILOMETERS Represents distance in kilometers.
 * @property UNIT_METERS Represents distance in meters.
 * @property UNIT_FEET Represents distance in feet.
 * @property UNIT_MILES Represents distance in miles.
 */
enum class LBDistanceUnit : Serializable {
    /**
     * Represents a unit of distance in kilometers.
     */
    UNIT_KILOMETERS,

    /**
     * Represents a unit of linear distance in meters.
     */
    UNIT_METERS,

    /**
     * Represents a unit of length measurement in feet.
     */
    UNIT_FEET,

    /**
     * Represents a unit of distance measurement in miles.
     */
    UNIT_MILES
}
