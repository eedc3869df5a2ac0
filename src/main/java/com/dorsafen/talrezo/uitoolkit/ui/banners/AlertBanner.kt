/*
 * Shows an alert with a filled alert icon, a message and an action button. It hands every visual
 * to InformationBanner and fixes the icon settings, so callers can't change them. Callers supply
 * only the message, button text, button style and click handler. The message style, padding and
 * color fall back to TalreZoTheme-based defaults. A private preview renders the banner with sample
 * text.
 */
package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * Some parameters are forwarded under other names: bannerModifier becomes InformationBanner's
 * buttonModifier, values becomes its bannerPadding, and contentColor becomes its containerColor.
 * The default style is bodyMedium made bold and is computed again on each call, so it follows the
 * theme in effect.
 */
@Composable
fun AlertBanner(
    modifier: Modifier = Modifier,
    bannerModifier: Modifier = Modifier,
    message: String,
    style: TextStyle = TalreZoTheme.typography.bodyMedium.copy(
        fontWeight = FontWeight.Bold
    ),
    buttonText: String,
    buttonTextStyle: TextStyle,
    onButtonClick: () -> Unit,
    values: PaddingValues = PaddingValues(0.dp),
    contentColor: Color = contentColorFor(TalreZoTheme.colorScheme.surface)
) {
    // Size comes before padding, so the 5dp end padding sits inside the 20dp box and the icon
    // draws 15dp wide. The null title and Color.Unspecified tint are fixed here, not exposed.
    InformationBanner(
        modifier = modifier,
        buttonModifier = bannerModifier,
        iconModifier = Modifier
            .size(20.dp)
            .padding(end = 5.dp),
        title = null,
        message = message,
        messageStyle = style,
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_alert_filled),
        iconTint = Color.Unspecified,
        buttonText = buttonText,
        buttonTextStyle = buttonTextStyle,
        onButtonClick = onButtonClick,
        bannerPadding = values,
        containerColor = contentColor
    )
}

@Preview
@Composable
private fun AlertBannerPreview() {
    // The defaults read TalreZoTheme, so the preview needs this wrapper.
    TalreZoTheme {
        // Only the required arguments are passed, so the preview shows the bold default message
        // style, zero padding and the default color.
        AlertBanner(
            message = "Message",
            buttonText = "Button",
            buttonTextStyle = TalreZoTheme.typography.bodyMedium,
            onButtonClick = {}
        )
    }
}
