/*
 * Serializable value pairing an orientation with from and to strings, shaped like DirectionModel
 * without entry points.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.highway

import java.io.Serializable

data class HighwayDirectionModel(
    val direction: DirectionOrientation,
    val from: String,
    val to: String
) : Serializable
