/*
 * Draws a centered header made of an icon inside a shaped surface, with a title below it. Header
 * reads its visual values from a HeaderTheme and passes them to HeaderLayout. HeaderLayout stacks
 * HeaderIcon above a Text in a full-width column. HeaderIcon wraps the icon in a Surface that
 * supplies its shape, fill and optional border. The preview renders HeaderLayout inside
 * TalreZoTheme with explicit values.
 */
package com.dorsafen.talrezo.uitoolkit.ui.header

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme

/**
 * Callers of this entry point always get a border stroke built from the theme's width and color.
 * The spacing is built from theme.verticalSpacing, and the theme's iconSize is passed as the
 * ImageVector.
 */
@Composable
fun Header(
    title: String,
    theme: HeaderTheme
) {
    HeaderLayout(
        title = title,
        icon = theme.iconSize,
        iconTint = theme.iconTintColor,
        iconBackgroundColor = theme.iconBackgroundColor,
        textColor = theme.textColor,
        verticalArrangement = Arrangement.spacedBy(theme.verticalSpacing),
        iconBackgroundShape = theme.iconBackgroundShape,
        style = theme.textStyle,
        iconBorder = BorderStroke(theme.iconBorderWidth, theme.iconBorderColor)
    )
}

/**
 * The arrangement sets the gap between icon and title, so spacedBy(x) leaves x between them.
 * Neither verticalArrangement nor style has a default, so every caller must pass both.
 */
@Composable
fun HeaderLayout(
    title: String,
    icon: ImageVector,
    iconTint: Color = LocalContentColor.current,
    iconBackgroundColor: Color = Color.Unspecified,
    textColor: Color = LocalContentColor.current,
    iconBackgroundShape: Shape = DefaultHeaderStyles.iconBackgroundShape,
    iconBorder: BorderStroke? = null,
    verticalArrangement: Arrangement.Vertical,
    style: TextStyle
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Declared before the Text, so the icon sits above the title.
        HeaderIcon(
            icon = icon,
            border = iconBorder,
            iconTint = iconTint,
            backgroundColor = iconBackgroundColor,
            shape = iconBackgroundShape
        )

        Text(
            text = title,
            color = textColor,
            style = style,
        )
    }
}

@Composable
fun HeaderIcon(
    modifier: Modifier = Modifier,
    shape: Shape = DefaultHeaderStyles.iconBackgroundShape,
    backgroundColor: Color,
    iconTint: Color = LocalContentColor.current,
    icon: ImageVector,
    iconPadding: Dp = TalreZoTheme.spacingDimensions.spacingLevel03,
    border: BorderStroke? = null,
) {
    // The Surface clips to the shape and paints the background color, and it draws the border only
    // when one is given.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        border = border,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility, leaving the
        // title as the readable content. The padding keeps iconPadding between the icon and the
        // surface edge.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(iconPadding),
            tint = iconTint,
        )
    }
}

@Preview
@Composable
fun PreviewHeaderLarge() {
    TalreZoTheme {
        // An Unspecified iconTint makes Icon draw the vector in its own colors, with no tint
        // applied.
        HeaderLayout(
            title = "Header Layout",
            icon = TalreZoTheme.icons.benefitsFilled.size32,
            iconTint = Color.Unspecified,
            iconBackgroundColor = Color.Unspecified,
            textColor = LocalContentColor.current,
            iconBackgroundShape = DefaultHeaderStyles.iconBackgroundShape,
            iconBorder = null,
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
            style = TalreZoTheme.typography.headlineLarge,
        )
    }
}
