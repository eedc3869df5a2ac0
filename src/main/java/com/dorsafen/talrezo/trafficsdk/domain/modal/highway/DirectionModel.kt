package com.dorsafen.talrezo.trafficsdk.domain.modal.highway

import java.io.Serializable

/**
 * @property direction the direction reported
 * */
data class DirectionModel(
    val direction: DirectionOrientation,
    val from: String,
    val to: String,
    val entryPoints: List<HighwayEntryPointModel>? = null
) : Serializable
