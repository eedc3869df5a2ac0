/*
 * Serializable looked-up location; latitude and longitude are nullable but have no default, so
 * callers must pass them.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.model

import java.io.Serializable

data class LookupGeocodeModel(
    val hereLocationId: String?,
    val title: String? = null,
    val addressLabel: String? = null,
    val latitude: Double?,
    val longitude: Double?
) : Serializable
