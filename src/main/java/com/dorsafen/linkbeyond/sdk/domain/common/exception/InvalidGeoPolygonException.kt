package com.dorsafen.linkbeyond.sdk.domain.common.exception

/**
 * Thrown by ILBGeoPolygon.validate() when the ring is too short or not closed.
 */
class InvalidGeoPolygonException(
    override val message: String? = null
) : Exception(message)
