package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

/**
 * Class representing a geographical polygon in GeoJSON format. This class extends the `ILBGeoPolygon` interface,
 * which defines the basic structure of GeoJSON objects, and is marked as [Serializable], allowing instances
 * of this class to be serialized and deserialized.
 *
 * The polygon is defined by a series of coordinates forming a closed shape (ring). The coordinates are represented
 * by a list of [LBGeoCoordinate] objects, which define the vertices of the polygon.
 *
 * The coordinates list should define the boundary of the polygon, and it is important that the first and last
 * coordinates are the same in order to close the ring. The polygon is validated on construction.
 *
 * @property coordinates A list of [LBGeoCoordinate] objects representing the vertices of the polygon.
 * The first and last coordinates should be identical to close the polygon.
 */
open class LBGeoPolygon(
    override val coordinates: List<LBGeoCoordinate>
) : ILBGeoPolygon {
    /**
     * This runs during superclass construction, so an invalid ring throws before any subclass
     * property is assigned.
     */
    init {
        validate()
    }

    /**
     * LBGeoPolygon arguments go to the typed overload; anything else falls back to reference
     * equality.
     */
    override fun equals(other: Any?): Boolean =
        if (other is LBGeoPolygon) {
            equals(other)
        } else {
            super.equals(other)
        }

    /**
     * List equality compares in order, so the same ring starting at another vertex is not equal.
     */
    fun equals(other: LBGeoPolygon): Boolean =
        if (coordinates.size == other.coordinates.size) {
            coordinates == other.coordinates
        } else {
            false
        }

    override fun hashCode(): Int = coordinates.hashCode()
}
