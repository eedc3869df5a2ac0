/*
 * Pairs a token string with the style set, and is Serializable as a whole.
 */
package com.dorsafen.talrezo.mapsdk.domain.data.model

import java.io.Serializable

data class MapDataModel(
    val token: String,
    val styles: MapStyleModel
) : Serializable
