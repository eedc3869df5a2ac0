package com.dorsafen.talrezo.uitoolkit.ui.upsell.model

/**
 * @param text The text of the button.
 * @param onClick The action to be executed when the button is clicked.
 */
data class ButtonConfiguration(
    val text: String,
    val isEnabled: Boolean = true,
    val onClick: (() -> Unit)
)
