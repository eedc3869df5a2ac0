package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * Composable function to display a welcome banner with an icon and an optional text.
 *
 * @param modifier [Modifier] to be applied to the banner.
 * @param values [PaddingValues] for the padding around the banner content. Defaults to zero padding.
 * @param color The [Color] of the banner's content. Defaults to the content color for the surface.
 * @param icon A composable function to display the icon.
 * @param text A composable function to display the text.
 */
@Composable
fun WelcomeBanner(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    color: Color = contentColorFor(backgroundColor = TalreZoTheme.colorScheme.surface),
    icon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier
                .size(128.dp)
                .padding(10.dp),
            painter = painterResource(id = R.drawable.ic_banner_waving_hand),
            contentDescription = null,
        )
    },
    text: @Composable () -> Unit = {
        MissingText()
    }
) {
    // The icon is emitted before the text, so swapping these two calls swaps their order inside
    // the banner content. The default icon is 128dp with 10dp inner padding, so its glyph draws at
    // 108dp.
    Banner(
        modifier = modifier,
        values = values,
        color = color,
        content = {
            icon()
            text()
        })
}

/**
 * Composable function to display a welcome banner with an icon and text.
 *
 * @param modifier [Modifier] to be applied to the banner.
 * @param message The text message to display.
 * @param style The [TextStyle] to apply to the text. Defaults to [TalreZoTheme.typography.headlineLarge].
 * @param imageVector The [ImageVector] icon to display.
 * @param iconModifier [Modifier] to be applied to the icon. Defaults to [Modifier.Companion].
 * @param values [PaddingValues] for the padding around the banner content. Defaults to zero padding.
 * @param color The [Color] of the banner's content. Defaults to the content color for the surface.
 */
@Composable
fun WelcomeBanner(
    modifier: Modifier = Modifier,
    message: String,
    style: TextStyle = TalreZoTheme.typography.headlineLarge,
    imageVector: ImageVector,
    iconModifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    color: Color = contentColorFor(backgroundColor = TalreZoTheme.colorScheme.surface),
) {
    // Both slots read LocalContentColor at the point where Banner runs them, not the color
    // argument itself. iconModifier defaults to an empty Modifier, so unlike the default icon, no
    // 128dp size is applied. Both contentDescription values are null, so the icon is decorative to
    // accessibility services.
    WelcomeBanner(
        modifier = modifier,
        values = values,
        color = color,
        icon = {
            Icon(
                modifier = iconModifier,
                imageVector = imageVector,
                contentDescription = null,
                tint = LocalContentColor.current
            )
        },
        text = {
            Text(
                text = message,
                color = LocalContentColor.current,
                style = style
            )
        },
    )
}

@Preview
@Composable
private fun WelcomeBannerPreview() {
    // The default color and style read TalreZoTheme values, so the preview needs the theme around
    // it.
    TalreZoTheme {
        // Only the text is overridden, so the preview also shows the default waving-hand icon.
        WelcomeBanner(
            modifier = Modifier,
            text = {
                Text(
                    text = "Welcome new s",
                    style = TalreZoTheme.typography.headlineLarge,
                )
            }
        )
    }
}
