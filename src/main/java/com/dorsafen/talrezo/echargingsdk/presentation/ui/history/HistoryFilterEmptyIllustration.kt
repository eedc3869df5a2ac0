/*
 * Shows the same magnifying-glass drawable as HistoryEmptyIllustration, as a decorative image
 * without content description; the two differ only in name.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.dorsafen.talrezo.uitoolkit.R

@Composable
internal fun HistoryFilterEmptyIllustration() {
    Image(
        painter = painterResource(id = R.drawable.illustration_magnifying_glass),
        contentDescription = null
    )
}
