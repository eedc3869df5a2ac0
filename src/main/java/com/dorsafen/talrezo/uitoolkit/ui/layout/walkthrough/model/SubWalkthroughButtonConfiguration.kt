package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model

/**
 * Label + click handler of a secondary walkthrough button.
 */
data class SubWalkthroughButtonConfiguration(
    val text: String,
    val onClickAction: () -> Unit
)
