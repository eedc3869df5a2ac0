/*
 * Draws the theme's 24-size share icon with a null content description, so screen readers get no
 * label for it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
internal fun ExtractDocumentShareIcon() {
    Icon(TalreZoTheme.icons.share.size24, null)
}
