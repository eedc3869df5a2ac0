/*
 * Builds a centered banner with decorative background artwork behind three stacked content slots:
 * header, description and suggestions. The slot-based overload places an image at the bottom of a
 * Box and draws a Column of the slots over it, all inside Banner. The second overload turns a
 * title, a description and two themes into those slots, then calls the slot-based overload. A
 * preview renders the slot version with plain text.
 */
package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.banners.theme.BannerTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme

/**
 * Slot-based form: each slot defaults to an empty lambda, so any slot that is left out takes no
 * space.
 */
@Composable
fun AcceleratorBanner(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    contentColor: Color = contentColorFor(TalreZoTheme.colorScheme.surface),
    headerContent: @Composable () -> Unit = {},
    descriptionContent: @Composable () -> Unit = {},
    suggestionsContent: @Composable () -> Unit = {},
) {
    // contentColor is passed as Banner's color argument, and the content is arranged from the top.
    Banner(
        modifier = modifier,
        values = values,
        color = contentColor,
        arrangement = Arrangement.Top
    ) {
        // Children of a Box are drawn in order, so the Image is painted first and the Column lies
        // on top of it. The image is aligned to the bottom, and its bottom padding lifts its lower
        // edge by spacingLevel09. FillBounds stretches it to fill its bounds, so its aspect ratio
        // may change. A null contentDescription marks it as decorative.
        Box {
            // Background artwork anchored to the bottom of the banner
            Image(
                painter = painterResource(R.drawable.accelerator_banner_background),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel09),
                contentScale = ContentScale.FillBounds,
            )

            // The slots stack top to bottom in the order header, description, suggestions, each
            // centered horizontally.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                headerContent()

                descriptionContent()

                suggestionsContent()
            }
        }
    }
}

/**
 * String and theme form. The default messageModifier reads theme spacing, so it adds a top gap of
 * spacingLevel08 above the description.
 */
@Composable
fun AcceleratorBanner(
    modifier: Modifier = Modifier,
    messageModifier: Modifier = Modifier.fillMaxWidth()
        .padding(top = TalreZoTheme.spacingDimensions.spacingLevel08),
    headerTheme: HeaderTheme,
    bannerTheme: BannerTheme,
    title: String?,
    description: String,
    descriptionStyle: TextStyle = TalreZoTheme.typography.bodyMedium,
    values: PaddingValues = PaddingValues(0.dp),
    suggestionsContent: @Composable () -> Unit,
) {
    // then() keeps the caller's modifier first and adds the theme's customBackground after it.
    // Modifier order matters, for example padding placed before a background.
    AcceleratorBanner(
        modifier = modifier.then(bannerTheme.customBackground),
        values = values,
        contentColor = bannerTheme.contentColor,
        headerContent = {
            if (!title.isNullOrBlank()) {
                // The header is skipped for a null or blank title. Whatever icon tint
                // headerTheme carries is replaced by the app theme's tint.
                Header(
                    title = title,
                    theme = headerTheme.copy(iconTintColor = TalreZoTheme.colorScheme.surfaceTint),
                )
            }
        },
        descriptionContent = {
            if (description.isNotBlank()) {
                // The description is shown only when it holds a non-space character, so "  " shows
                // nothing. Its color comes from the ambient LocalContentColor, not from
                // bannerTheme directly.
                Text(
                    text = description,
                    modifier = messageModifier,
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                    style = descriptionStyle
                )
            }
        },
        suggestionsContent = {
            suggestionsContent()
        }
    )
}

/** Previews **/

@Preview
@Composable
private fun InformationBannerPreview() {
    // Fills each slot with a simple Text, so the layout can be seen without header or banner
    // themes.
    TalreZoTheme {
        AcceleratorBanner(
            headerContent = {
                Text(
                    text = "Title",
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    style = TalreZoTheme.typography.headlineSmall
                )
            },
            descriptionContent = {
                Text(
                    text = "Description",
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TalreZoTheme.typography.bodyMedium
                )
            },
            suggestionsContent = {
                Text(
                    text = "Suggestion",
                    modifier = Modifier.padding(vertical = 4.dp)
                )
            }
        )
    }
}
