/*
 * Shows how many parking sessions are active as a clickable button, with an icon above a one-line
 * label. Every size, colour, shape, elevation, padding and text style comes from an
 * InformationParkingTheme, which defaults to InformationParkingTheme.defaultStyle. The caller
 * handles clicks through onClick. A private preview renders the button with a sample count.
 */
@file:JvmName("InformationParkingKt")

package com.dorsafen.talrezo.uitoolkit.ui.information.parking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.parking.theme.InformationParkingTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.parking.theme.defaultStyle

/**
 * Information Parking Component
 *
 * A composable that displays the number of active parking sessions as a clickable button.
 *
 * Shows an icon and label with the session count.
 *
 * @param modifier The modifier to apply to this layout.
 * @param activeSessions The number of active parking sessions to display.
 * @param theme The theme configuration for styling.
 * @param onClick Called when the button is pressed.
 */
@Composable
fun InformationParking(
    modifier: Modifier = Modifier,
    activeSessions: Int = 0,
    theme: InformationParkingTheme = InformationParkingTheme.defaultStyle,
    onClick: () -> Unit
) {
    // The theme's minimum height and width keep the button from shrinking below a set size when
    // the label is short. The column centres the icon over the label. The icon's
    // contentDescription is null, so only the label text describes the button. activeSessions is
    // used twice in the label. As the quantity, it picks the plural form of R.plurals.parking. As
    // the only format argument, spread from a one-element array, it fills in the number. Long
    // labels stay on one line and end with an ellipsis.
    Button(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = theme.containerMinHeight)
            .widthIn(min = theme.containerMinWidth),
        shape = RoundedCornerShape(theme.cornerRadius),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = theme.elevation
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = theme.containerColor
        ),
        contentPadding = theme.containerPaddingValues,
        content = {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    Icon(
                        imageVector = theme.icon,
                        contentDescription = null,
                        tint = theme.iconTint
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp),
                        text = pluralStringResource(
                            R.plurals.parking,
                            activeSessions,
                            *listOf(activeSessions).toTypedArray()
                        ),
                        color = theme.labelColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = theme.labelStyle
                    )
                }
            )
        }
    )
}

/**
 * A sample rendering of the component inside TalreZoTheme, with padding, a fixed count and a click
 * handler that does nothing.
 */
@Composable
private fun InformationParkingPreview() {
    TalreZoTheme {
        // With a count of 32, English resolves to the "other" plural form, and 32 is formatted
        // into the label.
        InformationParking(
            modifier = Modifier.padding(16.dp),
            activeSessions = 32,
            onClick = {}
        )
    }
}
