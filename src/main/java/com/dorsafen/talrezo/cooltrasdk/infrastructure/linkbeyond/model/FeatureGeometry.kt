/*
 * Point geometry whose coordinates hold longitude, then latitude.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model

data class FeatureGeometry(
    val coordinates: List<Double>,
    val type: String = "Point"
)
