/*
 * Short summary of one park service, with just its id, name and image URL, kept as a serializable
 * value.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

data class ParkServicesModel(
    val id: Long,
    val name: String,
    val imageURL: String
): Serializable
