package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model

import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme

/**
 * Button label + click handler + theme used for the action button on a page.
 */
data class WalkthroughButtonConfiguration(
    val text: String,
    val onClickAction: () -> Unit,
    val buttonTheme: ButtonTheme
)
