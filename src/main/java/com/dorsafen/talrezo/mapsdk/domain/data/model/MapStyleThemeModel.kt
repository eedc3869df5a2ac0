/*
 * Holds the light and dark theme strings for one style entry.
 */
package com.dorsafen.talrezo.mapsdk.domain.data.model

import java.io.Serializable

data class MapStyleThemeModel(
    val lightTheme: String,
    val darkTheme: String
) : Serializable
