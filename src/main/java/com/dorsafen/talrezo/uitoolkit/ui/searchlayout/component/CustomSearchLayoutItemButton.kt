/*
 * Shows a search-layout row as a borderless primary button with a map-pin icon and the given
 * title, on a light secondary background.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight100
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM

/**
 * The title becomes the button text, and onClick is passed to the button unchanged, so taps on the
 * padding area outside the button do nothing.
 */
@Composable
fun CustomSearchLayoutItemButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // The caller's modifier goes on the Box, not the button. Any size or width the caller sets
    // widens the background while the button keeps its own padding inside it.
    Box(
        modifier = modifier.background(color = TalreZoTheme.colorScheme.getSecondaryLight100()),
        contentAlignment = Alignment.TopStart
    ) {
        CustomButton(
            onClick = onClick,
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel04
            ),
            startIcon = TalreZoTheme.icons.pinMap.size20,
            text = title,
            theme = ButtonTheme.noBackgroundPrimaryM
        )
    }
}

@Preview
@Composable
private fun PreviewSearchItem() {
    TalreZoTheme {

    }
}
