/*
 * Composes the same children as CustomRadioButtonContent: a leading icon, a label row and a radio
 * button, each tagged by layout id. Before emitting any of them, it writes to a MutableState owned
 * by the caller. That write happens on every composition of invoke, so whoever holds the state is
 * touched each time this content composes. Everything else is read from constructor values and the
 * theme.
 */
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.layoutId
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme

internal class CustomRadioButtonTrackedContent(
    private val contentTracker: MutableState<Unit>,
    private val labelLeadingIcon: ImageVector?,
    private val clickableModifier: Modifier,
    private val error: Boolean,
    private val selected: Boolean,
    private val radioButtonColors: RadioButtonColors,
    private val theme: CustomRadioButtonTheme,
    private val label: String,
    private val labelTrailingIcon: ImageVector?
) {

    @Composable
    operator fun invoke() {
        // Mark the content as composed for the tracking state
        contentTracker.value = Unit

        // The icon is decorative and has no content description. When the icon is null, no child
        // has the leadingIconRef id.
        labelLeadingIcon?.let { icon ->
            Icon(
                imageVector = icon,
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
            // Weight 1f without fill limits the label to the width left beside the trailing icon,
            // while letting it shrink to its text. The icon therefore follows short labels, and
            // longer text is ellipsized after labelMaxLines.
            Text(
                text = label,
                modifier = Modifier
                    .weight(
                        weight = 1f,
                        fill = false
                    ),
                color = theme.labelTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = theme.labelMaxLines,
                style = theme.labelTextStyle
            )

            // The trailing icon is unweighted, so the Row measures it before the label and it is
            // never squeezed out by long text.
            labelTrailingIcon?.let { icon ->
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.padding(theme.trailingIconPaddingValues),
                    tint = theme.labelTrailingIconTint
                )
            }
        }

        // With onClick null the button itself takes no clicks; clickableModifier supplies them.
        // For example, error = true with selected = true draws an unselected button.
        RadioButton(
            // In the error state the radio button is always shown as unselected;
            // once the error is resolved it shows the selection again
            selected = !error && selected,
            onClick = null,
            modifier = Modifier
                .layoutId("radioButtonRef")
                .then(clickableModifier),
            colors = radioButtonColors
        )
    }
}
