/*
 * Draws the magnifying-glass illustration from the toolkit drawables as a decorative image with no
 * content description, so accessibility services skip it.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.dorsafen.talrezo.uitoolkit.R

@Composable
internal fun HistoryEmptyIllustration() {
    Image(
        painter = painterResource(id = R.drawable.illustration_magnifying_glass),
        contentDescription = null
    )
}
