/*
 * Renders a checkbox row whose description has an underlined span in the theme's primary color.
 * Ticking the box sets the caller's MutableState directly, and a click that lands on the span
 * inverts it.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600

@Composable
internal fun LazyItemScope.PreviewCheckboxWithClickableDescriptionItem(isChecked: MutableState<Boolean>) {
    // This tag must match the one passed to getStringAnnotations below, or no annotation is ever
    // found and clicks on the span do nothing.
    val tag = "tag"
    val description = buildStyledSpanAnnotatedString(
        identifierTag = tag,
        spanText = "click",
        text = "with description with %s",
        spanStyle = SpanStyle(
            color = TalreZoTheme.colorScheme.primary600,
            textDecoration = TextDecoration.Underline
        )
    )

    CustomCheckBox(
        title = "Checkbox",
        description = description,
        isChecked = isChecked.value,
        onCheckedChange = { isChecked.value = it },
        onAnnotatedStringClick = { offset ->
            // Toggle only when the click lands on the tagged span
            description.getStringAnnotations(tag, offset, offset).firstOrNull()?.let {
                // The offset callback carries no new value, so the state is inverted instead of
                // set; a click outside the span finds no annotation and changes nothing.
                isChecked.value = !isChecked.value
            }
        }
    )
}
