/*
 * Holds one map pin's drawable resource IDs, in small, medium and large sizes.
 */
package com.dorsafen.talrezo.uitoolkit.theme

data class ServicePinIcon(
    val sizeSmall: Int,
    val sizeMedium: Int,
    val sizeLarge: Int,
)
