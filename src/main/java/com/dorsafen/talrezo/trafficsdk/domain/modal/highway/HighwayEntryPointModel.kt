/*
 * Serializable entry point holding an id, a name and a nullable list of exit points, where null
 * and empty can differ.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.highway

import java.io.Serializable

data class HighwayEntryPointModel(
    val id: Long,
    val name: String,
    val exitPoints: List<HighwayPointModel>?
) : Serializable
