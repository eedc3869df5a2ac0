/*
 * Builds a clickable card with a cropped image on top, an optional label over the image's
 * top-start corner, and a padded column below it for caller content. The text overload passes its
 * image, theme, label and click arguments to the slot overload and fills the slot with an icon, an
 * optional pre-title, a title and body text. Shape, elevation, label styling and text colors come
 * from the theme argument, while paddings come from TalreZoTheme dimensions.
 */
package com.dorsafen.talrezo.uitoolkit.ui.mediacard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.mediacard.theme.MediaCardTheme
import com.dorsafen.talrezo.uitoolkit.ui.mediacard.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

/**
 * Each slot element stacks vertically inside the slot overload's padded ColumnScope, and the same
 * theme styles both the card and these texts.
 */
@Composable
fun MediaCard(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    imageUrl: String,
    theme: MediaCardTheme = MediaCardTheme.default,
    label: String? = null,
    iconUrl: String,
    iconModifier: Modifier = Modifier,
    preTitle: String? = null,
    title: String,
    text: String,
    onCardClick: () -> Unit
) = MediaCard(
    modifier = modifier,
    imageModifier = imageModifier,
    imageUrl = imageUrl,
    theme = theme,
    label = label,
    onCardClick = onCardClick
) {
    // The icon has no content description, and its sizing is left to iconModifier.
    AsyncImage(
        model = iconUrl,
        contentDescription = null,
        modifier = iconModifier
    )

    VerticalSpacer05()

    // A null preTitle omits the row, so the title sits right under the VerticalSpacer05 gap; an
    // empty string would still emit a Text.
    if (preTitle != null) {
        Text(
            text = preTitle,
            modifier = Modifier.fillMaxWidth(),
            color = theme.preTitleColor,
            style = theme.preTitleStyle
        )
    }

    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = theme.titleColor,
        style = theme.titleStyle
    )

    VerticalSpacer03()

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = theme.textColor,
        style = theme.textStyle
    )
}

/**
 * The whole card is the click target; its container color comes from TalreZoTheme, not from
 * theme.
 */
@Composable
fun MediaCard(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    imageUrl: String,
    theme: MediaCardTheme = MediaCardTheme.default,
    label: String? = null,
    onCardClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {}
) = Card(
    onClick = onCardClick,
    modifier = modifier,
    shape = theme.shape,
    colors = CardDefaults.cardColors(containerColor = TalreZoTheme.colorScheme.surface),
    elevation = theme.elevation
) {
    Column {
        // Image with the optional label drawn over its top-start corner
        Box(contentAlignment = Alignment.TopStart) {
            // Crop scales the image uniformly to cover imageModifier's bounds and clips the
            // overflow.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Crop
            )
            // Label comes after the image in the Box, so it draws on top; the padding insets it
            // from the corner.
            if (label != null) {
                Label(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(TalreZoTheme.paddingDimensions.default), label, theme.labelTheme
                )
            }
        }
        // This padding wraps only the slot content, so the image above gets no inset from it.
        Column(
            modifier = Modifier.padding(TalreZoTheme.spacingDimensions.spacingLevel07)
        ) {
            // With the default empty lambda, only the padding remains below the image.
            content()
        }
    }
}

@Composable
fun MediaCardScreenPreview(modifier: Modifier = Modifier) {
    TalreZoTheme {
        // fillMaxSize is chained after the caller's modifier, so the caller's modifiers apply
        // first.
        Surface(modifier = modifier.fillMaxSize()) {

        }
    }
}
