/*
 * Serializable point of only an id and a name, used as the exit points listed by an entry point.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.highway

import java.io.Serializable

data class HighwayPointModel(
    val id: Long,
    val name: String,
) : Serializable
