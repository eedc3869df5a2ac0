package com.dorsafen.linkbeyond.sdk.domain.common.model.geo

import java.io.Serializable

/**
 * Data class representing a spatial point in a geographical coordinate system.
 * This class is used to encapsulate a geographic point and is marked as [Serializable],
 * allowing instances of this class to be serialized and deserialized.
 *
 * @property coordinate The geographic coordinate of the spatial point.
 */
data class LBSpatial(val coordinate: LBGeoCoordinate) : Serializable
