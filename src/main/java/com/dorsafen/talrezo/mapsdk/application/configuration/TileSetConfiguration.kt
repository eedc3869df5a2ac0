/*
 * Two tileset strings, passed inside MapSdkConfiguration and injected by SetupModule.
 */
package com.dorsafen.talrezo.mapsdk.application.configuration

import java.io.Serializable

data class TileSetConfiguration(
    val version: String,
    val parking: String
): Serializable
