/*
 * Immutable value pairing a button's label and enabled flag with its click callback.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context

data class MapContextButtonConfiguration(
    val text: String,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
)
