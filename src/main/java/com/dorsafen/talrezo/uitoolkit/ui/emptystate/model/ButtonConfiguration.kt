/*
 * Pairs an action button's label with the callback run on click.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate.model

data class ButtonConfiguration(
    val text: String,
    val onClick: () -> Unit
)
