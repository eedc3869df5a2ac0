/*
 * Defines three overloads of an image-and-button banner. The first takes both pieces as composable
 * slots and hands them to Banner with SpaceBetween arrangement. The other two take plain button
 * settings (and, for the third, an image URL), build those slots themselves and delegate to the
 * first, so every overload ends in the same Banner call. A light/dark preview renders the
 * all-defaults form.
 */
package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.DefaultButtonStyles
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS

/**
 * Banner that presents an image and a button.
 */
@Composable
fun ImageBanner(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    color: Color = contentColorFor(backgroundColor = TalreZoTheme.colorScheme.surface),
    image: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.via_verde_logo_vertical),
            null,
            modifier = Modifier
                .size(32.dp)
        )
    },
    button: @Composable () -> Unit = {
        CustomButton(
            onClick = {},
            modifier = Modifier,
            text = "Text Button",
            theme = ButtonTheme.noBackgroundPrimaryS,
        )
    }
) {
    // SpaceBetween with the two children emitted below puts the image at the start of the main
    // axis and the button at its end, with the free space between them. The default color is the
    // theme's matching content color for the surface background.
    Banner(
        modifier = modifier,
        values = values,
        arrangement = Arrangement.SpaceBetween,
        color = color
    ) {

        // Emission order sets placement: the image is emitted first, so it takes the leading
        // position and the button the trailing one.
        image()
        button()
    }
}

/**
 * Banner that presents an image and a button.
 */
@Composable
fun ImageBanner(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    buttonText: String,
    onButtonClick: () -> Unit,
    buttonTextStyle: TextStyle,
    values: PaddingValues = PaddingValues(0.dp),
    color: Color = contentColorFor(backgroundColor = TalreZoTheme.colorScheme.surface),
    image: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.via_verde_logo_vertical),
            null,
            modifier = Modifier.size(32.dp)
        )
    },
) {
    // Only the button slot is built here. The image slot and layout settings pass straight
    // through. LocalContentColor.current is read inside the lambda, so the text color is whatever
    // content color is in effect where Banner invokes the slot, not where this overload is called.
    ImageBanner(
        modifier = modifier,
        values = values,
        color = color,
        image = image,
        button = {
            CustomButton(
                onClick = onButtonClick,
                modifier = buttonModifier,
                text = buttonText,
                textStyle = buttonTextStyle,
                textAlign = DefaultButtonStyles.textAlign,
                overflow = DefaultButtonStyles.overflow,
                maxLines = DefaultButtonStyles.maxLines,
                textColor = LocalContentColor.current,
                textPadding = DefaultButtonStyles.textPadding
            )
        }
    )
}

/**
 * Banner that presents an image loaded from a URL and a button.
 */
@Composable
fun ImageBanner(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    imageUrl: String,
    imageDescription: String? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
    buttonTextStyle: TextStyle,
    buttonTextAlign: TextAlign = DefaultButtonStyles.textAlign,
    buttonTextMaxLines: Int = DefaultButtonStyles.maxLines,
    buttonTextOverflow: TextOverflow = DefaultButtonStyles.overflow,
    buttonTextPadding: PaddingValues = DefaultButtonStyles.textPadding,
    values: PaddingValues = PaddingValues(0.dp),
    color: Color = contentColorFor(backgroundColor = TalreZoTheme.colorScheme.surface),
) {
    // Coil's AsyncImage loads imageUrl. No placeholder or error painter is given, so nothing is
    // drawn while it loads or if it fails. A null imageDescription leaves the image without an
    // accessibility label. Unlike the second overload, no textColor is passed, so CustomButton's
    // own default text color applies.
    ImageBanner(
        modifier = modifier,
        values = values,
        color = color,
        image = {
            AsyncImage(
                model = imageUrl,
                contentDescription = imageDescription,
                modifier = imageModifier,
                contentScale = ContentScale.Fit
            )
        },
        button = {
            CustomButton(
                onClick = onButtonClick,
                modifier = buttonModifier,
                textAlign = buttonTextAlign,
                overflow = buttonTextOverflow,
                maxLines = buttonTextMaxLines,
                textPadding = buttonTextPadding,
                text = buttonText,
                textStyle = buttonTextStyle
            )
        }
    )
}

/**
 * Renders the banner under both light and dark themes.
 */
@Composable
@PreviewLightDark
private fun ImageBannerPreview() {
    // Wrapping in TalreZoTheme supplies the color scheme that the default color parameter reads.
    TalreZoTheme {
        Column {
            // All defaults: the 32dp logo and a "Text Button" whose click does nothing.
            ImageBanner()
        }
    }
}
