package com.dorsafen.talrezo.mapsdk.application.configuration

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel

import java.io.Serializable

/**
 * Everything the SDK needs, captured once by MapSdk.initialize; being Serializable, every field
 * type must be too.
 */
data class MapSdkConfiguration(
    val mapBoxBaseUrl: String,
    /** One base URL for HERE's autocomplete, lookup and reverse geocoding; null: HERE's own hosts. */
    val hereBaseUrl: String?,
    val mapBoxToken: String,
    val mapStyleConfiguration: MapStyleModel,
    val hereApiKey: String,
    val tileSetConfiguration: TileSetConfiguration,
    val isDebug: Boolean
): Serializable
