/*
 * Holds the style strings for the light and dark themes.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout

data class MapStyleConfiguration(
    val lightTheme: String,
    val darkTheme: String
)
