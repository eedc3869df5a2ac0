/*
 * Draws a themed square checkbox as a Card, choosing its border, fill and tick tint from the theme
 * by the enabled and checked flags, and shows a check icon only when checked. The caller owns the
 * state: a tap reports the flipped value through onCheckedChange, and the box changes only when
 * the caller passes the new isChecked back. A preview renders one enabled, checked box inside the
 * app theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.theme.CustomCheckboxTickTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.theme.default

/**
 * Custom Checkbox Tick component
 *
 * @param enabled Whether the checkbox is enabled or not
 * @param isChecked Whether the checkbox is checked or not
 * @param onCheckedChange Called when the checkbox is checked or unchecked
 * @param modifier The modifier to be applied to the component
 * @param theme The theme to be applied to the component
 */
@Composable
fun CustomCheckBoxTick(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    theme: CustomCheckboxTickTheme = CustomCheckboxTickTheme.default
) {

    // A disabled box gets a bare Modifier, so taps do nothing; indication = null means an enabled
    // tap shows no ripple.
    val clickModifier = if (enabled) {
        Modifier.clickable(indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = remember(isChecked, onCheckedChange) {
                { onCheckedChange(!isChecked) }
            }
        )
    } else Modifier

    // An enabled, checked box uses checkedBoxColor for both border and fill, so the border blends
    // into the box; unchecked boxes get a distinct borderColor.
    val border =
        if (enabled) {
            BorderStroke(
                theme.borderWidth,
                color = if (isChecked) theme.checkedBoxColor else theme.borderColor
            )
        } else {
            BorderStroke(
                theme.borderWidth,
                color =
                if (isChecked) theme.disabledCheckedBoxColor
                else theme.disabledBorderColor
            )
        }

    // The four cases are: enabled and checked gives checkedBoxColor, enabled and unchecked gives
    // unCheckedBoxColor, and the disabled pairs use the matching disabled colors.
    val boxColor = Pair(enabled, isChecked).let { (enabled, isChecked) ->
        when {
            enabled -> if (isChecked) theme.checkedBoxColor else theme.unCheckedBoxColor
            else -> if (isChecked) theme.disabledCheckedBoxColor else theme.disabledUnCheckedBoxColor
        }
    }

    // The tick tint depends only on enabled, not on isChecked.
    val checkMarkColor = (enabled).let { enabled ->
        when {
            enabled -> theme.checkmarkColor
            else -> theme.disabledCheckmarkColor
        }
    }

    // The click modifier follows size, so the tappable area is the sized box and not any padding
    // the caller adds before it.
    Card(
        modifier = modifier
            .size(theme.size)
            .then(clickModifier),
        shape = theme.shape,
        colors = CardDefaults.cardColors(
            containerColor = boxColor
        ),
        border = border
    ) {
        // An unchecked box draws nothing inside; the check icon is inset by spacingLevel01 from
        // the card edge.
        if (isChecked) {
            Icon(
                imageVector = TalreZoTheme.icons.check.size20,
                contentDescription = null,
                modifier = Modifier
                    .padding(TalreZoTheme.spacingDimensions.spacingLevel01),
                tint = checkMarkColor
            )
        }
    }
}

@Preview
@Composable
fun CustomCheckBoxTickPreview(
    modifier: Modifier = Modifier
) {
    // The component reads its icon and spacing from TalreZoTheme, so the preview renders it inside
    // that theme.
    TalreZoTheme {
        Surface(modifier = modifier) {
            CustomCheckBoxTick(
                modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                enabled = true,
                isChecked = true,
                onCheckedChange = {},
                theme = CustomCheckboxTickTheme.default
            )
        }
    }
}
