/*
 * Groups one icon at five sizes, 16 to 40, as ImageVectors and builds them from drawable resource
 * IDs inside composition. Both builders are internal and composable, so icons are assembled only
 * within this module and only while a composable is running.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

data class ScaledIcon(
    val size16: ImageVector,
    val size20: ImageVector,
    val size24: ImageVector,
    val size32: ImageVector,
    val size40: ImageVector
) {
    companion object {
        @Composable
        internal fun build(
            iconResId16: Int,
            iconResId20: Int,
            iconResId24: Int,
            iconResId32: Int,
            iconResId40: Int
        ) = ScaledIcon(
            size16 = ImageVector.vectorResource(iconResId16),
            size20 = ImageVector.vectorResource(iconResId20),
            size24 = ImageVector.vectorResource(iconResId24),
            size32 = ImageVector.vectorResource(iconResId32),
            size40 = ImageVector.vectorResource(iconResId40)
        )

        /**
         * Single-resource variant: the one vector is loaded five times and put in every slot, so
         * every size draws the same artwork.
         */
        @Composable
        internal fun build(
            resId: Int
        ) = ScaledIcon(
            size16 = ImageVector.vectorResource(resId),
            size20 = ImageVector.vectorResource(resId),
            size24 = ImageVector.vectorResource(resId),
            size32 = ImageVector.vectorResource(resId),
            size40 = ImageVector.vectorResource(resId)
        )
    }
}
