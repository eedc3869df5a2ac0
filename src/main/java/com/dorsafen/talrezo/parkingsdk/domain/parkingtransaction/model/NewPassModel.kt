/*
 * Serializable input naming one street park, pass type and plate for a new pass.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable

data class NewPassModel(
    val onStreetParkId: Long,
    val passTypeId: Long,
    val licensePlate: String
): Serializable
