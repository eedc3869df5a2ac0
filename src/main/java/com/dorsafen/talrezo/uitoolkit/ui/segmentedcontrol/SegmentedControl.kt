/*
 * Renders a horizontally scrollable row of tab-like segments inside a themed surface. Tapping an
 * unselected segment runs its option's action and marks that segment as selected. SegmentedControl
 * holds the selected index and gives each tab a selected flag and a click callback.
 * SegmentedControlTab animates its background from that flag and draws a border only while it is
 * pressed. A preview wraps three identical options in the app theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.theme.SegmentedControlTheme
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.theme.defaultStyle

/**
 * A segmented control is a horizontal control made of multiple segments,
 * each serving the function of a button.
 *
 * Each segment centers a short text title.
 */
@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    options: List<SegmentedControlOption>,
    theme: SegmentedControlTheme = SegmentedControlTheme.defaultStyle
) {
    // The index starts at 0, so the first option shows as selected before any tap, and
    // rememberSaveable keeps it across configuration changes. If options is empty, or shrinks
    // below the stored index, no tab matches it and none appears selected.
    var selectedOptionState by rememberSaveable { mutableStateOf(0) }
    Surface(
        modifier = modifier,
        shape = theme.containerShape,
        color = theme.containerColor,
        shadowElevation = theme.containerElevation
    ) {
        Row(
            modifier = Modifier
                .padding(theme.containerBorderPaddingValues)
                .height(theme.containerHeight)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(
                theme.spaceSizeBetweenOptions,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each option's action runs before its index is stored. Both happen only through the
            // tab's click, which ignores taps on the selected tab, so an action fires only when
            // the selection changes.
            options
                .forEachIndexed { index, segmentedControlOption ->
                    SegmentedControlTab(
                        modifier = Modifier
                            .weight(1f, false),
                        option = segmentedControlOption,
                        theme = theme,
                        selected = index == selectedOptionState,
                        onOptionClicked = {
                            segmentedControlOption.action()
                            selectedOptionState = index
                        }
                    )
                }
        }
    }
}

@Composable
fun SegmentedControlTab(
    modifier: Modifier = Modifier,
    option: SegmentedControlOption,
    theme: SegmentedControlTheme,
    selected: Boolean,
    onOptionClicked: () -> Unit
) {
    // Remembering one source across recompositions lets the clickable below and
    // collectIsPressedAsState observe the same press events.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    val isPressed by interactionSource.collectIsPressedAsState()

    // Whenever selected flips, the background fades over 200 ms between the selected and
    // unselected colors.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) {
            theme.selectedOptionColor
        } else {
            theme.unSelectedOptionColor
        },
        animationSpec = tween(
            durationMillis = 200
        )
    )

    // While the tab is pressed, the border color moves toward the theme's primary600 over 200 ms;
    // otherwise it targets the unselected option color.
    val borderColor by animateColorAsState(
        targetValue = if (isPressed) {
            TalreZoTheme.colorScheme.primary600
        } else {
            theme.unSelectedOptionColor
        },
        animationSpec = tween(
            durationMillis = 200
        )
    )

    // The Card and its inner Box share this modifier, so the text is centered within the same
    // minimum width and container height as the card.
    val sizeModifier = Modifier
        .widthIn(min = theme.optionMinWidth)
        .height(theme.containerHeight)

    // A 3 dp border in the container shape is added to the outer Box only while isPressed is true.
    Box(
        modifier = Modifier
            .then(if (isPressed) Modifier.border(3.dp, borderColor, theme.containerShape) else Modifier)
    ) {
        // Setting indication to null removes the default press ripple, so the border is the only
        // press feedback. The click calls onOptionClicked only when the tab is not already
        // selected.
        Card(
            modifier = modifier
                .padding(theme.containerPaddingValues)
                .then(sizeModifier)
                .clickable(
                    indication = null,
                    interactionSource = interactionSource,
                    onClick = {
                        if (!selected) onOptionClicked.invoke()
                    }
                ),
            shape = theme.containerShape,
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor,
                contentColor = backgroundColor
            )
        ) {
            Box(
                modifier = sizeModifier,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = option.text,
                    color = theme.optionTextColor,
                    style = theme.optionTextStyle
                )
            }
        }
    }
}

/**
 * Shows three tabs labelled "Option" with no-op actions, and the first tab starts out selected.
 */
@Composable
fun SegmentedControlPreview(
    modifier: Modifier = Modifier
) = TalreZoTheme {
    Surface(modifier = modifier) {
        SegmentedControl(
            options = List(3) {
                SegmentedControlOption(
                    text = "Option",
                    action = {}
                )
            }
        )
    }
}
