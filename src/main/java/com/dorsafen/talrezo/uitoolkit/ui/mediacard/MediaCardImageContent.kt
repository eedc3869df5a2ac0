/*
 * Fills a media card content slot with a fixed icon, headline and body text, stacked by the
 * enclosing Column and styled from TalreZoTheme. MediaCardSingletons reaches it through
 * imageLambda.
 */
package com.dorsafen.talrezo.uitoolkit.ui.mediacard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall

internal object MediaCardImageContent {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: ColumnScope) {
        // A null contentDescription leaves the icon without an accessibility label, so screen
        // readers treat it as decorative.
        Image(
            TalreZoTheme.icons.talreZo.size32,
            contentDescription = null
        )

        Text(
            modifier = Modifier.Companion.padding(
                top = TalreZoTheme.paddingDimensions.default
            ),
            text = "App Smart Drive: conheça a sua condução e receba Saldo Rota Azul",
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )

        // The body text is offset by spacingLevel03 instead of the default padding used for the
        // headline, and it uses bodySmall instead of titleExtraSmall.
        Text(
            modifier = Modifier.Companion.padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel03
            ),
            text = "Ponha à prova a sua condução, poupe até 15% na contratação de um seguro automóvel Segura Mais e receba Saldo Rota Azul",
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.bodySmall
        )
    }
}
