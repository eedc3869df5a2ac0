/*
 * Draws a horizontally scrolling stepper whose look and progress come from a CustomStepperState
 * and a CustomStepperTheme. CustomStepper walks state.steps in a LazyRow that uses the state's
 * lazyListState. For each step it asks the state for the label and for the current and complete
 * flags, then hands them with the theme values to Step. Step draws an optional connecting divider,
 * a circular marker and an optional label. It measures the marker after layout and uses that width
 * to place the label.
 */
package com.dorsafen.talrezo.uitoolkit.ui.stepper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.stepper.state.CustomStepperState
import com.dorsafen.talrezo.uitoolkit.ui.stepper.state.rememberCustomStepperState
import com.dorsafen.talrezo.uitoolkit.ui.stepper.theme.CustomStepperTheme
import com.dorsafen.talrezo.uitoolkit.ui.stepper.theme.default

/**
 * Scroll position is owned by state.lazyListState, so callers scrolling through the state move
 * this row. Theme colours, icon and sizes are passed to every step unchanged.
 */
@Composable
fun CustomStepper(
    modifier: Modifier = Modifier,
    state: CustomStepperState,
    theme: CustomStepperTheme = CustomStepperTheme.default
) {

    LazyRow(modifier = modifier, state = state.lazyListState) {
        // Each step value is passed raw to the state queries but shifted by one for display. Step
        // therefore sees 1 for the first item, which its step > 1 and step == 1 checks rely on.
        items(state.steps) { step ->
            Step(
                step = step + 1,
                label = state.getStepDescription(step),
                isCurrent = state.isCurrent(step),
                isComplete = state.isComplete(step),
                defaultColor = theme.unselectedColor,
                currentColor = theme.selectedColor,
                completeColor = theme.finishedColor,
                innerColor = theme.innerColor,
                finishedIcon = theme.finishedIcon,
                stepSize = theme.stepSize,
                dividerWidth = theme.dividerWidth,
                dividerThickness = theme.dividerThickness
            )
        }
    }
}

/**
 * The step parameter is the displayed number, not the index used by the state. Only the first step
 * may be centred and go without a divider.
 */
@Composable
private fun Step(
    step: Int,
    label: String?,
    isCurrent: Boolean,
    isComplete: Boolean,
    defaultColor: Color,
    currentColor: Color,
    completeColor: Color,
    innerColor: Color,
    finishedIcon: ImageVector,
    stepSize: Dp,
    dividerWidth: Dp,
    dividerThickness: Dp
) {

    // Measured width of the step circle, used to offset the label
    var textSize by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Every step except the first draws its divider before its circle, inside the same row.
            if (step > 1) {
                VerticalSpacer04()
                // Completion wins over being current here, while the circle below checks current
                // first. A step that is both current and complete gets a completeColor divider
                // next to a currentColor circle.
                HorizontalDivider(
                    modifier = Modifier.width(dividerWidth),
                    thickness = dividerThickness,
                    color = when {
                        isComplete -> completeColor
                        isCurrent -> currentColor
                        else -> defaultColor
                    }
                )
            }

            Surface(
                modifier = Modifier
                    .size(stepSize)
                    .onGloballyPositioned {
                        // The write happens after placement and is read only inside the label's
                        // offset lambda. The label is therefore repositioned once the circle has
                        // been measured, and again whenever its width changes.
                        textSize = it.size.width
                    },
                shape = CircleShape,
                color = when {
                    // Current is checked before complete, so the active step keeps currentColor
                    // even if the state also reports it complete.
                    isCurrent -> currentColor
                    isComplete -> completeColor
                    else -> defaultColor
                },
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // A completed step shows only the theme's icon, so its number is hidden. The
                    // icon uses the fixed content description "Complete".
                    if (isComplete) {
                        Icon(finishedIcon, "Complete", tint = innerColor)
                    } else {
                        Text(
                            text = step.toString(),
                            color = innerColor,
                            style = TalreZoTheme.typography.componentLabelRegularS
                        )
                    }
                }
            }
        }

        // A null description from the state drops the label entirely, so that step's column is
        // only as tall as its row.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.offset {
                    // Shifts the label right by two thirds of the measured circle width, e.g. a 48
                    // px circle gives a 32 px offset. The first step is not shifted and is centred.
                    // Until the first layout pass, textSize is 0, so the label starts unshifted.
                    IntOffset((if (step == 1) 0 else textSize / 1.5f).toInt(), 0)
                },
                color = innerColor,
                textAlign = if (step == 1) TextAlign.Center else TextAlign.End,
                style = TalreZoTheme.typography.componentLabelRegularS
            )
        }
    }
}

@Preview
@Composable
fun CustomStepperPreview(
    modifier: Modifier = Modifier
) {
    // Five steps with one label each exercise the label path for every item. The first item shows
    // the centred, unshifted label case.
    val customStepperState = rememberCustomStepperState(
        numberOfSteps = 5,
        labels = listOf("Step 1", "Step 2", "Step 3", "Step 4", "Step 5"),
    )

    TalreZoTheme {
        Surface(
            modifier = modifier,
        ) {
            // The theme parameter is omitted, so the preview shows CustomStepperTheme.default
            // inside TalreZoTheme.
            CustomStepper(
                state = customStepperState
            )
        }
    }
}
