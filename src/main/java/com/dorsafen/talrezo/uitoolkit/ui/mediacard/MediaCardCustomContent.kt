/*
 * Draws one placeholder caption in a media card content slot; customContentLambda in
 * MediaCardSingletons calls it with the enclosing ColumnScope.
 */
package com.dorsafen.talrezo.uitoolkit.ui.mediacard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall

internal object MediaCardCustomContent {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: ColumnScope) {
        // The scope is taken only so the signature fits a ColumnScope receiver lambda, and the
        // default top padding separates this text from what precedes it.
        Text(
            modifier = Modifier.Companion.padding(
                top = TalreZoTheme.paddingDimensions.default
            ),
            text = "Customized content goes here",
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )
    }
}
