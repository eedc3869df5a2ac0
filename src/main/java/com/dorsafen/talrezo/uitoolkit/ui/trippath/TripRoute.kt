/*
 * Lays out a two-stop trip route in a ConstraintLayout, with a small rounded square marking the
 * start, a themed icon marking the destination, and a vertical divider joining them, each marker
 * beside a column holding a label and optional helper text. The destination icon is anchored to
 * the parent's start, and the start marker is centered horizontally on it, so both markers share
 * one vertical axis. The start text column takes its start edge from the destination text column,
 * which sits one spacing step to the right of the destination icon, so both text blocks line up.
 * All colors, sizes, styles and the destination icon come from the TripPathTheme passed in.
 */
package com.dorsafen.talrezo.uitoolkit.ui.trippath

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.trippath.theme.TripPathTheme
import com.dorsafen.talrezo.uitoolkit.ui.trippath.theme.default

/**
 * A composable function that represents a trip route in the UI toolkit.
 *
 * @param startLabel The start point of address label.
 * @param startHelperText Optional start address helper text.
 * @param destinationLabel The destination point address label.
 * @param destinationHelperText Optional destination helper text.
 * @param theme The trip path theme to be applied.
 */
@Composable
fun TripRoute(
    modifier: Modifier = Modifier,
    startLabel: String,
    startHelperText: String? = null,
    destinationLabel: String,
    destinationHelperText: String? = null,
    theme: TripPathTheme = TripPathTheme.default
) {
    Surface(
        modifier = modifier
    ) {
        // The references point at one another: the start marker follows the destination icon
        // horizontally, and the destination column follows the start column vertically, so moving
        // one element shifts the others.
        ConstraintLayout {
            val (
                startIconRef,
                dividerRef,
                destinationIconRef,
                startAddressRef,
                destinationAddressRef
            ) = createRefs()

            val verticalSpacing = TalreZoTheme.spacingDimensions.spacingLevel02
            val horizontalSpacing = TalreZoTheme.spacingDimensions.spacingLevel02

            // Centered horizontally on the destination icon and vertically on the start text
            // column, so the marker stays level with the start label however many lines it wraps
            // to.
            Indicator(
                modifier = Modifier.constrainAs(startIconRef) {
                    start.linkTo(destinationIconRef.start)
                    end.linkTo(destinationIconRef.end)
                    top.linkTo(startAddressRef.top)
                    bottom.linkTo(startAddressRef.bottom)
                },
                size = theme.startPoint.iconSize,
                color = theme.startPoint.iconColor
            )
            Column(
                modifier = Modifier.constrainAs(startAddressRef) {
                    // Both text columns share one start edge, and fillToConstraints stretches the
                    // width to the parent's end, so long labels wrap or overflow according to the
                    // theme instead of widening the layout.
                    start.linkTo(destinationAddressRef.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(
                    text = startLabel,
                    color = theme.startPoint.labelColor,
                    overflow = theme.startPoint.labelOverflow,
                    maxLines = theme.startPoint.labelMaxLines,
                    style = theme.startPoint.labelStyle
                )
                // A Text is added only for a non-null value; an empty string still adds a line.
                // The helper text uses the label's overflow and maxLines settings.
                if (startHelperText != null) {
                    Text(
                        text = startHelperText,
                        color = theme.startPoint.helperTextColor,
                        overflow = theme.startPoint.labelOverflow,
                        maxLines = theme.startPoint.labelMaxLines,
                        style = theme.startPoint.helperTextStyle,
                    )
                }
            }

            // Spans from below the start marker to above the destination icon, leaving a gap of
            // verticalSpacing at each end. With Dimension.fillToConstraints its height stretches
            // to fill that gap, so the line grows as the start text column gets taller.
            VerticalDivider(
                modifier = Modifier.constrainAs(dividerRef) {
                    top.linkTo(startIconRef.bottom, margin = verticalSpacing)
                    start.linkTo(startIconRef.start)
                    end.linkTo(startIconRef.end)
                    bottom.linkTo(destinationIconRef.top, margin = verticalSpacing)
                    height = Dimension.fillToConstraints
                },
                color = theme.dividerColor
            )

            // The icon has a null contentDescription, so accessibility services skip it as
            // decoration.
            Icon(
                imageVector = theme.destinationPoint.icon,
                contentDescription = null,
                modifier = Modifier.constrainAs(destinationIconRef) {
                    start.linkTo(parent.start)
                    top.linkTo(destinationAddressRef.top)
                    bottom.linkTo(destinationAddressRef.bottom)
                },
                tint = theme.destinationPoint.iconColor
            )
            Column(
                modifier = Modifier.constrainAs(destinationAddressRef) {
                    // The gap here is a fixed 8.dp, not a theme spacing value. For example, a
                    // start column 40dp tall places this column's top at 48dp.
                    top.linkTo(startAddressRef.bottom, margin = 8.dp)
                    start.linkTo(destinationIconRef.end, margin = horizontalSpacing)
                    end.linkTo(parent.end)
                    height = Dimension.preferredWrapContent
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(
                    text = destinationLabel,
                    color = theme.destinationPoint.labelColor,
                    overflow = theme.destinationPoint.labelOverflow,
                    maxLines = theme.destinationPoint.labelMaxLines,
                    style = theme.destinationPoint.labelStyle
                )
                if (destinationHelperText != null) {
                    Text(
                        text = destinationHelperText,
                        color = theme.destinationPoint.helperTextColor,
                        overflow = theme.destinationPoint.labelOverflow,
                        maxLines = theme.destinationPoint.labelMaxLines,
                        style = theme.destinationPoint.helperTextStyle
                    )
                }
            }
        }
    }
}


/**
 * Square marker of the given size, with corners rounded by the same size.
 */
@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color
) {
    // Both the Canvas and the drawn rectangle use the same size, converted with the draw scope's
    // density. Because of this the marker fills its bounds exactly.
    Canvas(modifier = modifier.size(size)) {
        drawRoundRect(
            color = color,
            size = Size(size.toPx(), size.toPx()),
            cornerRadius = CornerRadius(size.toPx(), size.toPx())
        )
    }
}

/**
 * Shows one route with identical start and destination text, wrapped in TalreZoTheme, whose
 * spacingDimensions TripRoute reads.
 */
@Composable
fun TripDetailsContentPreview() {
    TalreZoTheme {
        Column {
            TripRoute(
                startLabel = "Rua dos sonhos, 123",
                startHelperText = "Guimarães",
                destinationLabel = "Rua dos sonhos, 123",
                destinationHelperText = "Guimarães"
            )
        }
    }
}
