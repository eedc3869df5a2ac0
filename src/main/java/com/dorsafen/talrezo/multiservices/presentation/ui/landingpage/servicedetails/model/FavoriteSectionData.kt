/*
 * Holds the favorite toggle state and its description text.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model

data class FavoriteSectionData(
    val toggleFavoriteEnabled: Boolean,
    val description: String,
    val isFavorite: Boolean
) {
    /**
     * Visible whenever toggling is allowed, whatever isFavorite holds.
     */
    fun showFavoriteSection() = toggleFavoriteEnabled
}
