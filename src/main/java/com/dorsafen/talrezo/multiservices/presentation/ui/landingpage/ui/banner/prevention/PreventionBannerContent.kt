/*
 * Renders the prevention banner as a full-size column holding a header, an optional centred
 * description and a full-width button, styled by the height the caller passes in.
 * PreventionBannerContent first picks a header theme, a description style, a gap size and a button
 * size from that height, then lays out the column with them. The previews feed fixed heights
 * through PreventionBannerContentPreview.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.prevention

import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.multiservices.presentation.extensions.preventionBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isSmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isVerySmallHeightResolution
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledXS
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.preventionFilledS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalWeight

/**
 * Height only selects styling; it does not size the column, which fills the space it is given. Top
 * and bottom padding come from the caller, while start and end padding stay at the theme default.
 */
@Composable
internal fun PreventionBannerContent(
    height: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    // These defaults apply to taller heights. The vars are overwritten below for shorter ones.
    var theme = PreventionBannerTheme.default
    var spacing = TalreZoTheme.paddingDimensions.default
    var buttonTheme = ButtonTheme.filledM

    // The very-small test runs first, so if both resolution checks hold for a height, the XS
    // styling wins.
    if (height.isVerySmallHeightResolution()) {
        theme = PreventionBannerTheme.default.copy(
            headerTheme = HeaderTheme.preventionFilledS,
            descriptionStyle = TalreZoTheme.typography.textRegularXS
        )
        spacing = TalreZoTheme.spacingDimensions.spacingLevel03
        buttonTheme = ButtonTheme.filledXS
    } else if (height.isSmallHeightResolution()) {
        // Small heights share the S header and tighter gap with the very-small case but get a
        // larger description style and the S button.
        theme = PreventionBannerTheme.default.copy(
            headerTheme = HeaderTheme.preventionFilledS,
            descriptionStyle = TalreZoTheme.typography.textRegularS
        )
        spacing = TalreZoTheme.spacingDimensions.spacingLevel03
        buttonTheme = ButtonTheme.filledS
    }

    // Arrangement.spacedBy puts the chosen gap between every child, VerticalWeight included, so
    // one gap sits on each side of it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .preventionBannerBackground()
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                top = topPadding,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = bottomPadding
            ),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Text and icon colours are forced to surfaceTint in every case, so only the header's
        // other settings come from the chosen theme.
        Header(
            title = title,
            theme = theme.headerTheme.copy(
                textColor = TalreZoTheme.colorScheme.surfaceTint,
                iconTintColor = TalreZoTheme.colorScheme.surfaceTint
            )
        )

        // An empty description drops the Text entirely, which also removes its spacing gap.
        if (description.isNotEmpty()) {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = TalreZoTheme.colorScheme.surfaceTint,
                style = theme.descriptionStyle,
                textAlign = TextAlign.Center
            )
        }

        VerticalWeight()

        CustomButton(
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
            theme = buttonTheme
        )
    }
}

/**
 * Each preview renders the banner at one fixed height under several font scales, so the
 * height-based styling can be compared.
 */
@Composable
@PreviewFontScale
private fun PreventionBannerContent926() {
    TalreZoTheme {
        PreventionBannerContentPreview(
            height = 926.dp
        )
    }
}

@Composable
@PreviewFontScale
private fun PreventionBannerContent812() {
    TalreZoTheme {
        PreventionBannerContentPreview(
            height = 812.dp
        )
    }
}

@Composable
@PreviewFontScale
private fun PreventionBannerContent736() {
    TalreZoTheme {
        PreventionBannerContentPreview(
            height = 736.dp
        )
    }
}

@Composable
@PreviewFontScale
private fun PreventionBannerContent640() {
    TalreZoTheme {
        PreventionBannerContentPreview(
            height = 640.dp
        )
    }
}

/**
 * Passes equal level-06 top and bottom padding, sample strings and a no-op click handler, so only
 * the height varies between previews.
 */
@Composable
internal fun PreventionBannerContentPreview(height: Dp) {
    PreventionBannerContent(
        height = height,
        topPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
        bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
        title = "Tem um problema relacionado com o meio de pagamento.",
        description = "Saiba como resolver no Centro de Mensagens.",
        buttonText = "Substituir identificador",
        onButtonClick = { }
    )
}
