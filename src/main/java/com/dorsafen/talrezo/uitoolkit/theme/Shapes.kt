/*
 * Builds the app's Material 3 shape scale from the library's default Shapes, replacing only the
 * corner size of each of the five size steps with a radius from CornerRadiusDimensions.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Shapes

val Shapes: Shapes = run {
    val default = Shapes()
    val cornerRadius = CornerRadiusDimensions()

    // copy(all) on each default shape keeps that shape's kind but gives all four corners the same
    // radius.
    default.copy(
        extraSmall = default.extraSmall.copy(
            CornerSize(cornerRadius.cornerRadiusXS)
        ),
        small = default.small.copy(
            CornerSize(cornerRadius.cornerRadiusS)
        ),
        medium = default.medium.copy(
            CornerSize(cornerRadius.cornerRadiusM)
        ),
        large = default.large.copy(
            CornerSize(cornerRadius.cornerRadiusL)
        ),
        extraLarge = default.extraLarge.copy(
            CornerSize(cornerRadius.cornerRadiusXL)
        )
    )
}
