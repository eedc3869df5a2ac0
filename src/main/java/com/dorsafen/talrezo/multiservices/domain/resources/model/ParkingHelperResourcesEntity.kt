/*
 * Single-field Serializable value holder for a covered zone size in meters.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.model

import java.io.Serializable

data class ParkingHelperResourcesEntity(
    val zoneCoveredInMeters: Long
): Serializable
