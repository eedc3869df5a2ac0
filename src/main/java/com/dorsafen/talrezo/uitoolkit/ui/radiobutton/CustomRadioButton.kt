/*
 * Draws a tappable row made of a radio control with a label and optional icons, plus an optional
 * helper line below it. The enabled flag chooses between the normal and disabled theme, and the
 * error flag then changes the control and helper colors. The chosen theme and colors are passed to
 * CustomRadioButtonContent, which sits in a ConstraintLayout using customRadioButtonConstraintSet.
 * Selection is held by the caller through selected, and taps reach onSelect only while the button
 * is enabled.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.disabledStyle

@Composable
fun CustomRadioButton(
    modifier: Modifier = Modifier,
    labelLeadingIcon: ImageVector? = null,
    labelTrailingIcon: ImageVector? = null,
    label: String,
    helperText: String? = null,
    error: Boolean = false,
    selected: Boolean = false,
    enabled: Boolean = true,
    theme: CustomRadioButtonTheme = CustomRadioButtonTheme.defaultStyle,
    disabledTheme: CustomRadioButtonTheme = CustomRadioButtonTheme.disabledStyle,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onSelect: () -> Unit
) {
    val usedTheme = if (enabled) theme else disabledTheme
    val radioButtonColors =
        when {
            // Disabled wins over error, so a disabled button in error keeps the disabled theme's
            // control colors.
            !enabled -> usedTheme.radioButtonColors
            // Only the unselected color comes from the theme here; every other color is the
            // Material default from RadioButtonDefaults rather than the theme's radioButtonColors.
            error -> RadioButtonDefaults.colors(unselectedColor = usedTheme.errorColor)
            else -> theme.radioButtonColors
        }

    val additionalInfoColor =
        when {
            // This follows the same rule as the control colors: error coloring applies only while
            // enabled, so a disabled error shows the disabled theme's helper color.
            error && enabled -> usedTheme.errorColor
            else -> usedTheme.helperTextColor
        }

    // Clicks are ignored while the button is disabled
    val clickableModifier =
        Modifier.clickable(interactionSource = interactionSource, indication = null) {
            if (enabled) {
                onSelect()
            }
        }

    Surface {
        // IntrinsicSize.Min sizes the column to the smallest height its children report.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The whole row is clickable with no ripple, because indication is null; the same
            // modifier is also passed to the content, so both share interactionSource.
            ConstraintLayout(
                constraintSet = customRadioButtonConstraintSet,
                modifier = Modifier.fillMaxWidth().then(clickableModifier)
            ) {
                // The returned value is invoked at once, so the content is emitted inside this
                // ConstraintLayout and can be placed by its constraint set.
                CustomRadioButtonContent(
                    labelLeadingIcon = labelLeadingIcon,
                    clickableModifier = clickableModifier,
                    error = error,
                    selected = selected,
                    radioButtonColors = radioButtonColors,
                    theme = usedTheme,
                    label = label,
                    labelTrailingIcon = labelTrailingIcon
                ).invoke()
            }

            // The helper line appears only when helperText is non-null and toNullIfBlank returns a
            // value; longer text is cut with an ellipsis after helperTextMaxLines lines.
            helperText?.toNullIfBlank()?.let { helperText ->
                Text(
                    text = helperText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(usedTheme.helperTextPaddingValues),
                    color = additionalInfoColor,
                    style = usedTheme.helperTextStyle,
                    maxLines = usedTheme.helperTextMaxLines,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Renders an enabled, unselected, error-free button labeled Label inside TalreZoTheme, with an
 * onSelect that does nothing.
 */
@Composable
fun PreviewCustomRadioButton(modifier: Modifier = Modifier) {
    TalreZoTheme {
        Surface(modifier = modifier) {
            CustomRadioButton(
                label = "Label",
                error = false,
                theme = CustomRadioButtonTheme.defaultStyle,
            ) { }
        }
    }
}
