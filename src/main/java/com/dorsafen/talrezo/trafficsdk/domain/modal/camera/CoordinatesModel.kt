package com.dorsafen.talrezo.trafficsdk.domain.modal.camera

import java.io.Serializable

/**
 * Where a traffic camera stands, in degrees.
 */
data class CoordinatesModel(
    val latitude: Double,
    val longitude: Double
) : Serializable
