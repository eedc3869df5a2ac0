/*
 * Draws a themed button by passing its constructor values, plus text, padding and style values
 * read from ButtonTheme, to CustomButton. Two flags choose between theme variants: isPressed picks
 * pressedColors over colors and turns on the underline, and enabled picks border over
 * disabledBorder. Because isPressed is Compose state read inside invoke, a write to it recomposes
 * the button with the other variant.
 */
package com.dorsafen.talrezo.uitoolkit.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.commons.core.presentation.compose.text.toUnderline
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme

/**
 * All inputs are fixed at construction, so one instance always renders the same values except for
 * the current value of isPressed.
 */
internal class CustomButtonContent(
    private val theme: ButtonTheme,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val startIcon: ImageVector?,
    private val startIconContentDescription: String?,
    private val endIcon: ImageVector?,
    private val endIconContentDescription: String?,
    private val text: String,
    private val textColor: Color,
    private val shape: Shape,
    private val elevation: ButtonElevation?,
    private val interactionSource: MutableInteractionSource,
    private val isPressed: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The underline flag is true only while pressed and only when the theme's
        // underlineWhenPressed is set; otherwise the plain text style is used.
        CustomButton(
            onClick = onClick,
            modifier = modifier,
            startIcon = startIcon,
            startIconContentDescription = startIconContentDescription,
            endIcon = endIcon,
            endIconContentDescription = endIconContentDescription,
            text = text,
            textColor = textColor,
            textStyle = theme.textStyle
                .toUnderline(isPressed.value && theme.underlineWhenPressed),
            textAlign = theme.textAlign,
            overflow = theme.overflow,
            maxLines = theme.maxLines,
            textPadding = theme.textPadding,
            contentPadding = theme.padding,
            enabled = enabled,
            shape = shape,
            colors = if (isPressed.value) theme.pressedColors else theme.colors,
            elevation = elevation,
            border = if (enabled) theme.border else theme.disabledBorder,
            interactionSource = interactionSource,
        )
    }
}
