package com.dorsafen.talrezo.uitoolkit.ui.information.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeM

/**
 * Composable that displays an address with an optional complement and icon.
 *
 * This composable shows an address with the icon from the theme, if any, and optionally displays
 * a complement (like apartment number, floor, postal code, or location) below the main address.
 *
 * Layout structure:
 * ```
 * ┌────────────────────────────────────────┐
 * │  [Icon] Address Line                   │
 * │         Complement (optional)          │
 * └────────────────────────────────────────┘
 * ```
 *
 * @param modifier Modifier to be applied to the root Row
 * @param address The main address text (required)
 * @param complement Optional supplementary information like apartment number, floor, postal code
 * @param horizontalAlignment Horizontal alignment for the text column
 * @param horizontalArrangement Arrangement for spacing between icon and text
 * @param theme The theme containing the styling for the icon, address and complement
 *
 * @sample
 * ```kotlin
 * InformationAddress(
 *     address = "Rua de Camões, 123",
 *     complement = "Apartamento 4B - 1000-500 Lisboa",
 *     theme = TalreZoTheme.informationAddressStyles.default()
 * )
 * ```
 */
@Composable
fun InformationAddress(
    modifier: Modifier = Modifier,
    address: String,
    complement: String? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(
        space = TalreZoTheme.spacingDimensions.spacingLevel03
    ),
    theme: InformationAddressTheme
) {

    // The theme's padding is chained after the caller's modifier, so it sits inside any size,
    // background or click area the caller sets.
    Row(
        modifier = modifier.padding(theme.contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // With no icon in the theme, the Row holds only the text column, so the arrangement's
        // spacing adds no gap.
        theme.icon?.let {
            // The icon is decorative (null contentDescription), so accessibility services skip it;
            // a null iconColor falls back to the default style's colour.
            Icon(
                imageVector = it,
                contentDescription = null,
                tint = theme.iconColor ?: DefaultInformationAddressStyles.defaultIconColor,
            )
        }

        // The Row centres this column vertically, so the icon lines up with the middle of both
        // lines, not with the address alone.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = horizontalAlignment,
        ) {

            Text(
                text = address,
                color = theme.addressColor,
                style = theme.addressStyle
            )

            // Only null omits the second line; an empty string still adds a Text to the column.
            if (complement != null) {
                Text(
                    text = complement,
                    color = theme.addressComplementColor,
                    style = theme.addressComplementStyle
                )
            }

        }
    }
}

@Preview
@Composable
fun PreviewInformationAddress(modifier: Modifier = Modifier) {
    // The default arrangement and the theme argument both read TalreZoTheme values, so the
    // preview is wrapped in it.
    TalreZoTheme {
        Surface(modifier = modifier) {
            InformationAddress(
                address = "123 Main St",
                complement = "Apartment 4B",
                theme = InformationAddressTheme.sizeM,
            )
        }
    }
}
