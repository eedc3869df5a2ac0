/*
 * Emits the children of a radio button laid out by constraint sets, and tags each child with the
 * layout ID those sets refer to. Each composition writes contentTracker, which
 * ConstraintLayoutMeasurePolicy reads, so content changes also rerun measurement. The file-level
 * suppression permits use of library-internal declarations such as CompositionSource.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.constraintlayout.compose.layoutId
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme

/**
 * Render items of the ConstraintLayout radio button
 */
@Composable
@Suppress("LongParameterList", "CyclomaticComplexMethod")
internal fun MotionLayoutScope.ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    invalidationStrategy: InvalidationStrategy,
    compositionSource: Ref<CompositionSource>,
    labelLeadingIcon: ImageVector?,
    clickableModifier: Modifier,
    error: Boolean,
    selected: Boolean,
    radioButtonColors: RadioButtonColors,
    theme: CustomRadioButtonTheme,
    label: String,
    labelTrailingIcon: ImageVector?
) {
    /**
     * Writing the tracker on every content composition makes the measure policy,
     * which reads it, run again.
     */
    contentTracker.value = Unit

    // The source is recorded as Content only when no observed-state callback is set and nothing
    // has been recorded yet, so this code never overwrites an earlier value.
    if (invalidationStrategy.onObservedStateChange == null &&
        compositionSource.value == CompositionSource.Unknown
    ) {
        compositionSource.value = CompositionSource.Content
    }

    // A null icon means no child with the leadingIconRef ID is emitted. The icon is decorative and
    // has no content description.
    if (labelLeadingIcon != null) {
        Icon(
            imageVector = labelLeadingIcon,
            contentDescription = null,
            modifier = Modifier
                .layoutId("leadingIconRef")
                .padding(theme.leadingIconPaddingValues),
            tint = theme.labelLeadingIconTint
        )
    }

    Row(
        modifier = Modifier.layoutId("labelRef"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets the text shrink and ellipsize to leave room for the
        // trailing icon, without stretching past its own width.
        Text(
            text = label,
            modifier = Modifier.weight(1f, fill = false),
            color = theme.labelTextColor,
            maxLines = theme.labelMaxLines,
            overflow = TextOverflow.Ellipsis,
            style = theme.labelTextStyle,
        )

        if (labelTrailingIcon != null) {
            Icon(
                imageVector = labelTrailingIcon,
                contentDescription = null,
                modifier = Modifier
                    .padding(theme.trailingIconPaddingValues),
                tint = theme.labelTrailingIconTint
            )
        }
    }

    // An error forces the unselected look: error = true with selected = true draws unselected.
    // onClick is null, so taps are handled only through clickableModifier.
    RadioButton(
        selected = !error && selected,
        onClick = null,
        modifier = Modifier
            .layoutId("radioButtonRef")
            .then(clickableModifier),
        colors = radioButtonColors
    )
}
