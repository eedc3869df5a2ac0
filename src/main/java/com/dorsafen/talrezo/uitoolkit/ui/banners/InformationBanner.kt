/*
 * Builds an information banner from three composable slots: an icon and text side by side in a
 * row, followed by a button. The slot overload hands these to Banner along with padding, color and
 * spacing. The convenience overload fills each slot from plain values: an Icon, a
 * title-and-message column, and a CustomButton wired to the click callback. The button's text
 * color is read from LocalContentColor where the button is composed.
 */
package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.DefaultButtonStyles

/**
 * Slot-based form: each slot defaults to an empty lambda, so an omitted part composes nothing and
 * leaves no gap of its own.
 */
@Composable
fun InformationBanner(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
    containerColor: Color = contentColorFor(TalreZoTheme.colorScheme.surface),
    icon: @Composable () -> Unit = {},
    textContent: @Composable () -> Unit = {},
    button: @Composable () -> Unit = {}
) {
    // The first four arguments are passed by position, so they must stay in the order Banner
    // declares its parameters; SpaceBetween is the fourth.
    Banner(
        modifier,
        padding,
        containerColor,
        Arrangement.SpaceBetween,
        content = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Top alignment keeps the icon level with the first line of text when a title and
                // message stack up. Icon comes first, so it sits at the start edge.
                icon()
                textContent()
            }
            button()
        },
    )
}

/**
 * Title may be null, but message, imageVector, buttonText, buttonTextStyle and onButtonClick are
 * required. The default icon and text modifiers carry the spacing: 5dp after the icon and 10dp
 * under the text, so passing your own modifier drops that padding unless you add it back.
 */
@Composable
fun InformationBanner(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier.padding(end = 5.dp),
    textModifier: Modifier = Modifier.padding(bottom = 10.dp),
    title: String?,
    titleStyle: TextStyle = TalreZoTheme.typography.titleMedium,
    message: String,
    messageStyle: TextStyle = TalreZoTheme.typography.bodyMedium,
    imageVector: ImageVector,
    iconTint: Color = LocalContentColor.current,
    buttonText: String,
    buttonTextStyle: TextStyle,
    textAlign: TextAlign = DefaultButtonStyles.textAlign,
    maxLines: Int = DefaultButtonStyles.maxLines,
    overflow: TextOverflow = DefaultButtonStyles.overflow,
    buttonPadding: PaddingValues = DefaultButtonStyles.textPadding,
    onButtonClick: () -> Unit,
    bannerPadding: PaddingValues = PaddingValues(0.dp),
    containerColor: Color = contentColorFor(TalreZoTheme.colorScheme.surface),
) {
    // Delegates to the slot overload, with bannerPadding mapped to its padding parameter. The null
    // contentDescription makes the icon decorative, so accessibility services skip it.
    InformationBanner(
        modifier = modifier,
        padding = bannerPadding,
        containerColor = containerColor,
        icon = {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = iconModifier,
                tint = iconTint
            )
        },
        textContent = {
            InformationBannerText(
                textModifier = textModifier,
                title = title,
                titleStyle = titleStyle,
                message = message,
                messageStyle = messageStyle
            )
        },
        button = {
            InformationBannerButton(
                buttonModifier = buttonModifier,
                buttonText = buttonText,
                buttonTextStyle = buttonTextStyle,
                textAlign = textAlign,
                overflow = overflow,
                maxLines = maxLines,
                buttonPadding = buttonPadding,
                onButtonClick = onButtonClick
            )
        },
    )
}

/**
 * The optional title above the message.
 */
@Composable
private fun InformationBannerText(
    textModifier: Modifier,
    title: String?,
    titleStyle: TextStyle,
    message: String,
    messageStyle: TextStyle
) {
    // textModifier applies to the whole column, so its default bottom padding falls below the
    // message, not between title and message.
    Column(modifier = textModifier) {
        // A null title emits nothing, so the message moves up to the top of the column.
        title?.let { Text(text = it, style = titleStyle) }
        Text(text = message, style = messageStyle)
    }
}

/**
 * A text button in the banner's content color.
 */
@Composable
private fun InformationBannerButton(
    buttonModifier: Modifier,
    buttonText: String,
    buttonTextStyle: TextStyle,
    textAlign: TextAlign,
    overflow: TextOverflow,
    maxLines: Int,
    buttonPadding: PaddingValues,
    onButtonClick: () -> Unit
) {
    // textButtonColors gives the button a transparent container, so only the text, in the current
    // content color, shows against the banner.
    CustomButton(
        onClick = onButtonClick,
        modifier = buttonModifier,
        text = buttonText,
        textStyle = buttonTextStyle,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        textColor = LocalContentColor.current,
        textPadding = buttonPadding,
        colors = ButtonDefaults.textButtonColors()
    )
}

@Preview
@Composable
private fun InformationBannerPreview() {
    TalreZoTheme {
    }
}
