package com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel

import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.high
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.medium
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.low
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.AvailabilityLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.AvailabilityTheme

/**
 * Component that represents an availability status with a colored bar and a text label,
 * both taken from the given theme.
 *
 * @param modifier [Modifier] to be applied to the component.
 * @param labelColor The color of the text label.
 * @param labelStyle The style of the text label.
 * @param theme The theme providing the status color and the label.
 */
@Composable
fun AvailabilityLabel(
    modifier: Modifier = Modifier,
    labelColor: Color = DefaultAvailabilityLabelStyles.labelColor,
    labelStyle: TextStyle = DefaultAvailabilityLabelStyles.labelStyle,
    theme: AvailabilityLabelTheme
) {
    // Only the status color and label come from the theme; labelColor and labelStyle stay
    // parameters so callers can override the text look while keeping the themed pair.
    AvailabilityLabel(
        modifier = modifier,
        statusColor = theme.markerColor,
        label = theme.label,
        labelColor = labelColor,
        labelStyle = labelStyle
    )
}

/**
 * Component that represents an availability status with a colored bar and a text label.
 *
 * @param modifier [Modifier] to be applied to the component.
 * @param statusColor The color of the availability indicator.
 * @param label The text to be displayed next to the availability indicator.
 * @param labelColor The color of the text label.
 * @param labelStyle The style of the text label.
 */
@Composable
fun AvailabilityLabel(
    modifier: Modifier = Modifier,
    statusColor: Color,
    label: String,
    labelColor: Color = DefaultAvailabilityLabelStyles.labelColor,
    labelStyle: TextStyle = DefaultAvailabilityLabelStyles.labelStyle
) {
    // The caller's modifier applies to the row only; the bar gets its default modifier and keeps
    // its fixed token size. Centering vertically lines the short bar up with the middle of the
    // text line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bar is placed before the text, so it sits at the start side and Row mirrors it under
        // right-to-left layout direction.
        Availability(color = statusColor)
        Text(text = label, color = labelColor, style = labelStyle)
    }
}


@Preview
@Composable
fun PreviewLabelAvailable(modifier: Modifier = Modifier) {
    TalreZoTheme {
        // Surface supplies the content color that the uncolored heading Text calls pick up.
        Surface(
            modifier = modifier
        ) {
            // Groups are spaced by spacingLevel07, while items inside a group use spacingLevel04,
            // so the sections read as separate blocks.
            Column(
                verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel07)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04)
                ) {
                    Text(text = "Availability Lanes warning")

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Bars only, with no label, to compare the three theme colors side by
                        // side.
                        Availability(theme = AvailabilityTheme.low)
                        Availability(theme = AvailabilityTheme.medium)
                        Availability(theme = AvailabilityTheme.high)
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04)
                ) {
                    Text(text = "AvailabilityLabel")

                    Column(
                        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04)
                    ) {
                        AvailabilityLabel(theme = AvailabilityLabelTheme(markerColor = Color.Red, label = "Ocupado"))
                        AvailabilityLabel(theme = AvailabilityLabelTheme(markerColor = Color(0xFFFFA500), label = "Parcial"))
                        AvailabilityLabel(theme = AvailabilityLabelTheme(markerColor = Color.Green, label = "Disponível"))
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04)
                ) {
                    Text(text = "AvailabilityLabel extended")

                    Column(
                        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04)
                    ) {
                        // labelColor is also passed as statusColor here, so the bar and the text
                        // share one color in these samples.
                        AvailabilityLabel(
                            statusColor = DefaultAvailabilityLabelStyles.labelColor,
                            label = "Aberto",
                            labelStyle = DefaultAvailabilityLabelStyles.labelStyle,
                            labelColor = DefaultAvailabilityLabelStyles.labelColor
                        )
                        AvailabilityLabel(
                            statusColor = DefaultAvailabilityLabelStyles.labelColor,
                            label = "Souterrado",
                            labelStyle = DefaultAvailabilityLabelStyles.labelStyle,
                            labelColor = DefaultAvailabilityLabelStyles.labelColor
                        )
                        AvailabilityLabel(
                            statusColor = DefaultAvailabilityLabelStyles.labelColor,
                            label = "Posição central",
                            labelStyle = DefaultAvailabilityLabelStyles.labelStyle,
                            labelColor = DefaultAvailabilityLabelStyles.labelColor
                        )
                    }
                }
            }
        }
    }
}
