package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

import java.io.Serializable

/**
 * Enum representing different geographic types.
 * This enum is used to specify the type of geographic feature, such as a point or a polygon.
 * Each type is associated with a string name.
 * It is marked as [Serializable] to allow instances to be serialized and deserialized.
 *
 * @property typeName The string representation of the geographic type.
 * @constructor Creates an enum constant with the given [typeName].
 */
enum class LBGeoType(val typeName: String) : Serializable {
    /**
     * Represents a geographic point.
     */
    POINT("Point"),

    /**
     * Represents a geographic polygon.
     */
    POLYGON("Polygon")
}
