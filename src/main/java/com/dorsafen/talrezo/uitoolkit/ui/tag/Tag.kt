/*
 * Draws a small rounded text label through three overloads. The two public entry points build
 * CardColors from a TagTheme and pass a padded text body to a shared overload, which wraps that
 * body in a Material 3 Card shaped by theme.cornerRadius. The first entry point switches to the
 * theme's selected colors when selected is true, and makes the whole tag clickable only when a
 * callback is supplied. The second keeps the unselected colors and, when a TagButtonConfiguration
 * is given, adds a spacer and a close icon after the text, with clicks gated by isEnabled.
 */
package com.dorsafen.talrezo.uitoolkit.ui.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100

@Composable
fun Tag(
    modifier: Modifier = Modifier,
    theme: TagTheme,
    text: String,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Container and content colors are chosen from the same flag so the text always matches its
    // background; for example, selected = true pairs selectedBackgroundColor with
    // selectedTextColor.
    val colors = CardDefaults.cardColors(
        containerColor = if (selected) theme.selectedBackgroundColor else theme.backgroundColor,
        contentColor = if (selected) theme.selectedTextColor else theme.textColor
    )

    // The clickable modifier is always attached but is enabled only when onClick is non-null, so a
    // tag with no callback takes no clicks and the safe call never runs.
    Tag(
        modifier = modifier.clickable(
            enabled = onClick != null,
            onClick = {
                onClick?.invoke()
            }
        ),
        theme = theme,
        colors = colors
    ) {
        // The Box centers the single Text inside the theme's contentPadding.
        Box(
            modifier = Modifier.padding(theme.contentPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(text = text, style = theme.textStyle)
        }
    }
}

@Composable
fun Tag(
    modifier: Modifier = Modifier,
    theme: TagTheme,
    text: String,
    configuration: TagButtonConfiguration? = null,
) {
    // This overload has no selected state, so it always uses the theme's unselected colors.
    val colors = CardDefaults.cardColors(
        containerColor = theme.backgroundColor,
        contentColor = theme.textColor
    )

    // The caller's modifier is passed through unchanged, so here only the icon, not the whole tag,
    // responds to clicks.
    Tag(
        modifier = modifier,
        theme = theme,
        colors = colors
    ) {
        Row(
            modifier = Modifier.padding(theme.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                style = theme.textStyle
            )

            // With a null configuration the tag shows only its text, with no spacer and no icon.
            if (configuration != null) {
                // innerPadding sets the gap between the text and the icon.
                HorizontalSpacer(width = theme.innerPadding)

                // The icon is still drawn when isEnabled is false, but its click is disabled; its
                // tint comes from the Card's content color, so it follows theme.textColor.
                Icon(
                    imageVector = TalreZoTheme.icons.close.size16,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(
                            enabled = configuration.isEnabled,
                            onClick = { configuration.onClick() }
                        )
                )
            }
        }
    }
}

/**
 * Both public overloads end here, so the shape and colors are applied in one place; the modifier
 * has no default because callers always forward their own.
 */
@Composable
fun Tag(
    modifier: Modifier,
    theme: TagTheme,
    colors: CardColors,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(theme.cornerRadius),
        colors = colors,
    ) {
        content()
    }
}

/**
 * Stacks sizeM and sizeS tags in a centered column, spaced by spacingLevel03, to show plain,
 * selected, enabled-close and disabled-close states.
 */
@Preview
@Composable
private fun PreviewTag() {
    TalreZoTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TalreZoTheme.colorScheme.secondaryLight100),
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Tag(
                theme = TagTheme.sizeM,
                text = "Flex Station!",
                configuration = TagButtonConfiguration(
                    onClick = {  }
                )
            )

            Tag(
                theme = TagTheme.sizeM,
                text = "Flex Station!",
                configuration = TagButtonConfiguration(
                    isEnabled = false,
                    onClick = {  }
                )
            )

            Tag(
                theme = TagTheme.sizeM,
                text = "Flex Station!",
                selected = true
            )

            Tag(
                theme = TagTheme.sizeM,
                text = "Flex Station!"
            )

            Tag(
                theme = TagTheme.sizeM,
                text = "Flex Station!",
                configuration = TagButtonConfiguration(
                    onClick = {  }
                )
            )

            Tag(
                theme = TagTheme.sizeM,
                text = "Flex Station!",
                configuration = TagButtonConfiguration(
                    isEnabled = false,
                    onClick = {  }
                )
            )

            Tag(
                theme = TagTheme.sizeS,
                text = "Flex Station!"
            )

            Tag(
                theme = TagTheme.sizeS,
                text = "Flex Station!",
                configuration = TagButtonConfiguration(
                    onClick = {  }
                )
            )

            Tag(
                theme = TagTheme.sizeS,
                text = "Flex Station!",
                configuration = TagButtonConfiguration(
                    isEnabled = false,
                    onClick = {  }
                )
            )
        }
    }
}
