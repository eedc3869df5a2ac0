/*
 * Shows the favourite button and passes clicks to the supplied onFavorite callback.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.favoritebutton.FavoriteButton

internal class FavoriteButtonContent(
    private val isFavorite: Boolean?,
    private val onFavorite: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // A null isFavorite is shown as not favourite.
        FavoriteButton(
            isFavoriteState = isFavorite ?: false,
            onClick = onFavorite
        )
    }
}
