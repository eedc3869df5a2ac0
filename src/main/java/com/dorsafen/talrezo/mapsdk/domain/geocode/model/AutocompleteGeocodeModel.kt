/*
 * Serializable autocomplete suggestion; only hereLocationId must be passed, and the other fields
 * default to null.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.model

import java.io.Serializable

data class AutocompleteGeocodeModel(
    val hereLocationId: String?,
    val title: String? = null,
    val addressLabel: String? = null,
    val distance: Long? = null
) : Serializable
