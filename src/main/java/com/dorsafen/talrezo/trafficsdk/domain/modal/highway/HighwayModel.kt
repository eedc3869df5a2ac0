/*
 * Serializable highway record of an id and a name, with data class equality comparing both fields.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.highway

import java.io.Serializable

data class HighwayModel(
    val id: Long,
    val name: String
) : Serializable
