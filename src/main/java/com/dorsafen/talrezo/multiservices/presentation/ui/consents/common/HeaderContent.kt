/*
 * Renders a centered block with a themed title over a muted description, and gives every case the
 * same padding. When asked, it also stretches the block to full width and draws a bottom border
 * under it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvFilledL
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02

@Composable
fun HeaderContent(
    title: String,
    description: String,
    showBorder: Boolean = false
) {
    // With showBorder the column takes the full width, so the bottom border spans the whole row
    // rather than only the text.
    val modifier = if (showBorder) {
        Modifier
            .fillMaxWidth()
            .bottomBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            )
    } else {
        // Without a border the base modifier adds nothing, so the column sizes to its content.
        Modifier
    }

    // Padding is chained onto whichever base modifier was chosen, so both variants get the same
    // horizontal and vertical spacing.
    Column(
        modifier = modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default,
            vertical = TalreZoTheme.spacingDimensions.spacingLevel07
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header's theme keeps the vvFilledL settings but swaps in a centered titleMedium
        // style. This makes the title line up with the centered description below it.
        Header(
            title = title,
            theme = HeaderTheme.vvFilledL.copy(
                textStyle = TalreZoTheme.typography.titleMedium
                    .copy(
                        textAlign = TextAlign.Center
                    )
            )
        )
        VerticalSpacer02()
        // The description is centered too and uses the muted secondaryDark100 color to set it
        // apart from the title.
        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}
