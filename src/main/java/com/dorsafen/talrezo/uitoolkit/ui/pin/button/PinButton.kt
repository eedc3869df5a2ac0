/*
 * Draws a map-pin style button in Compose: a gradient disc with an inner disc holding an icon and
 * optional label (or a loader), a rotated rounded square under it forming the tip, and an optional
 * puck dot beneath. The short PinButton overload forwards to the full one with an empty label and
 * no loading. The full one stacks CircularButton, a puck-sized gap and the puck. CircularButton
 * layers its canvases with zIndex and hands the centre to ButtonContent, which picks between
 * Loader and a clickable icon column. Sizes, colours and click behaviour all come from
 * PinButtonTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.pin.button

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.zIndex
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.PinButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.parkingEnabled

/**
 * Icon-only variant; the empty label is blank, so ButtonContent renders no Text.
 */
@Composable
fun PinButton(
    modifier: Modifier = Modifier,
    theme: PinButtonTheme,
    showPuck: Boolean = true,
    icon: ImageVector,
    onClick: () -> Unit
) = PinButton(
    modifier = modifier,
    theme = theme,
    showPuck = showPuck,
    icon = icon,
    label = "",
    isLoading = false,
    onClick = onClick
)

@Composable
fun PinButton(
    modifier: Modifier = Modifier,
    theme: PinButtonTheme,
    showPuck: Boolean = true,
    icon: ImageVector,
    label: String,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {

            CircularButton(
                theme = theme,
                icon = icon,
                label = label,
                isLoading = isLoading,
                onClick = onClick
            )

            // The gap is reserved whether or not showPuck is set, so hiding the puck removes only
            // the dot itself, not the space between pin and dot.
            Spacer(
                modifier = Modifier
                    .size(
                        theme.puckSize
                    )
            )

            if (showPuck) {
                Canvas(
                    modifier = Modifier
                        .size(theme.puckSize)
                ) {
                    // The puck uses the same primary outer colour as the tip, so both read as one
                    // pin.
                    drawCircle(color = theme.outerLayerPrimaryColor)
                }
            }
        }
    }
}

@Composable
private fun CircularButton(
    theme: PinButtonTheme,
    icon: ImageVector,
    label: String,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    Box(contentAlignment = Alignment.Center) {
        // The gradient runs from the secondary colour at the top to the primary colour at the
        // bottom, so the lower edge of the disc blends into the solid primary tip drawn below it.
        val gradientBrush = Brush.verticalGradient(
            listOf(
                theme.outerLayerSecondaryColor,
                theme.outerLayerPrimaryColor,

                )
        )

        Canvas(
            modifier = Modifier
                .size(theme.buttonSize)
                .align(Alignment.TopCenter)
                .zIndex(1f)
        ) {
            drawCircle(brush = gradientBrush)
        }

        Box(
            modifier = Modifier
                .size(theme.buttonSize)
                .padding(TalreZoTheme.spacingDimensions.spacingLevel03)
                .align(Alignment.TopCenter)
                .zIndex(1f),
            contentAlignment = Alignment.Center
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                drawCircle(color = theme.innerLayerColor)
            }

            ButtonContent(
                icon = icon,
                label = label,
                theme = theme,
                isLoading = isLoading,
                onClick = onClick
            )
        }
        // Rotated rounded square below the button, forming the pin's tip
        Canvas(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
        ) {
            // roundToPx returns Int, so the halvings below are integer divisions that drop the
            // remainder, e.g. a 15px puck gives 7.
            val radius = theme.triangleRadius.roundToPx().toFloat()
            // Worked example: with minDimension m, puckSize 16px and triangleRadius 8px, the
            // offset is m - 8 - 4 = m - 12, applied to both axes.
            val xOffset = size.minDimension - theme.puckSize.roundToPx() / 2 -
                    (theme.triangleRadius.roundToPx() / 2)
            val yOffset = size.minDimension - theme.puckSize.roundToPx() / 2 -
                    (theme.triangleRadius.roundToPx() / 2)
            val rectWidth = theme.puckSize.toPx()
            val rectHeight = theme.puckSize.toPx()

            // Rotating about the canvas centre turns the square into a diamond with one corner
            // pointing straight down.
            rotate(45f, center) {
                drawRoundRect(
                    color = theme.outerLayerPrimaryColor,
                    topLeft = Offset(xOffset, yOffset),
                    size = Size(rectWidth, rectHeight),
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
        }
    }
}

@Composable
private fun ButtonContent(
    icon: ImageVector,
    label: String,
    theme: PinButtonTheme,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // While loading, the loader replaces icon and label entirely and no clickable surface exists,
    // so onClick cannot fire.
    if (isLoading) {
        Loader(
            loaderSize = theme.loaderSize
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = if (theme.showRipple) {
                        LocalIndication.current
                    } else {
                        // With no indication the click still works when enabled, just without
                        // visual feedback.
                        null
                    },
                    enabled = theme.isClickable,
                    onClick = onClick
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = theme.iconColor
            )
            // isNotBlank also hides labels made only of whitespace.
            if (label.isNotBlank()) {
                Text(
                    text = label,
                    color = theme.labelColor,
                    style = theme.labelStyle
                )
            }
        }
    }
}

@Preview(name = "Default")
@Composable
fun PreviewPinStreetZone() {
    TalreZoTheme {
        Box(
            modifier = Modifier
                .padding(TalreZoTheme.spacingDimensions.spacingLevel04)
        ) {
            // Shows the labelled, non-loading variant with the default showPuck of true.
            PinButton(
                theme = PinButtonTheme.parkingEnabled,
                icon = TalreZoTheme.icons.car.size40,
                label = "Cds",
                isLoading = false,
                onClick = {}
            )
        }
    }
}
