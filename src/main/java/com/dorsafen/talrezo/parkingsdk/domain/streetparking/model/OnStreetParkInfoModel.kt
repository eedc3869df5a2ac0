/*
 * Immutable value naming one on-street parking place by system, operator, zone, name and numeric
 * id; being Serializable, it can be serialized whole.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

data class OnStreetParkInfoModel(
    val system: String,
    val operator: String,
    val zone: String,
    val onStreetParkName: String,
    val onStreetParkId: Long
): Serializable
