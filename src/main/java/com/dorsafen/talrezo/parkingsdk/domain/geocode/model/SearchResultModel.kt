/*
 * One search result; coordinates and distance are null unless supplied, and it implements
 * Serializable.
 */
package com.dorsafen.talrezo.parkingsdk.domain.geocode.model

import java.io.Serializable

data class SearchResultModel(
    val hereLocationId: String,
    val title: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val distance: Long? = null,
) : Serializable
