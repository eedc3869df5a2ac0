/*
 * Serializable reverse-geocode result with an optional GeocodeType; street, houseNumber, district
 * and coordinates have no defaults and must be passed, possibly as null.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.model

import java.io.Serializable

data class ReverseGeocodeModel(
    val type: GeocodeType? = null,
    val hereLocationId: String?,
    val title: String? = null,
    val addressLabel: String? = null,
    val street: String?,
    val houseNumber: String?,
    val district: String?,
    val distance: Long? = null,
    val latitude: Double?,
    val longitude: Double?
) : Serializable
