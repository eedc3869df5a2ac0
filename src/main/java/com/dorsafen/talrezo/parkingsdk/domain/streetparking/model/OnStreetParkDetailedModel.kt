/*
 * Serializable detail record for an on-street park, bundling tariffs and AvailablePassModel pass
 * types; zoneDateTime is held as plain text, not parsed.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

data class OnStreetParkDetailedModel(
    val id: Long,
    val zoneDateTime: String?,
    val name: String,
    val zone: String,
    val operator: String,
    val onStreetParkInfo: String?,
    val tariffs: List<TariffsModel>?,
    val tariffInfo: String?,
    val passTypes: List<AvailablePassModel>?
) : Serializable
