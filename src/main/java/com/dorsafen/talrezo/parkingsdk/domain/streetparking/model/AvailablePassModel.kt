/*
 * Serializable value pairing a pass type with its cost; flags default to false, codigoZona and
 * urlFoto to null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

data class AvailablePassModel(
    val passTypeId: Long,
    val name: String,
    val cost: Double,
    val reducedCost: Boolean = false,
    val lockCost: Boolean = false,
    val codigoZona: String? = null,
    val urlFoto: String? = null
) : Serializable
