/*
 * Pairs the favorite button's toggled state with its click handler.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.electric

data class FavoriteButtonConfiguration(
    val isToggled: Boolean,
    val onClick: () -> Unit
)
