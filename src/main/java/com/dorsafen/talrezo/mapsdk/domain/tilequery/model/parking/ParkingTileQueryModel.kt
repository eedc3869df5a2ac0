/*
 * Holds one on-street parking feature from a tile query, with its pass and billing flags.
 */
package com.dorsafen.talrezo.mapsdk.domain.tilequery.model.parking

data class ParkingTileQueryModel(
    val onStreetParkId: String,
    val name: String,
    val hasParkingPasses: Boolean,
    val isBillable: Boolean,
)
