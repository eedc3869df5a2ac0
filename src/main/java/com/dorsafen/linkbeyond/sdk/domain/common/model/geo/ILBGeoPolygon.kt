package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

import java.io.Serializable

/**
 * Interface representing a geographical polygon in GeoJSON format. This interface extends
 * [ILBGeoJson], which defines the basic structure of GeoJSON objects, and is marked as [Serializable],
 * allowing instances of this interface to be serialized and deserialized.
 *
 * A polygon is defined by a series of coordinates forming a closed shape (ring). The shape is defined
 * by a list of [LBGeoCoordinate] objects, which represent the vertices of the polygon.
 *
 * The coordinates list should define the boundary of the polygon, and it is important that the first
 * and last coordinates are the same in order to close the ring.
 *
 * @property coordinates A list of [LBGeoCoordinate] objects representing the vertices of the polygon.
 *  The first and last coordinates should be identical to close the polygon.
 */
interface ILBGeoPolygon : ILBGeoJson, Serializable {
    /**
     * The interface enforces nothing itself. validate() requires at least four coordinates, with
     * the first equal to the last.
     */
    val coordinates: List<LBGeoCoordinate>
}
