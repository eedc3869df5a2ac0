/*
 * Maps a CustomCheckboxTheme to a value for each state of a checkbox part. Each extension property
 * builds a new CustomCheckboxStateResolver around a composable lambda, and callers resolve it with
 * the current enabled and checked flags. Most resolvers go through byEnabled and ignore isChecked.
 * The checkbox colours come from CheckboxDefaults.colors, which switches on state itself.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Picks one of the theme's values for the checkbox's enabled and checked state.
 */
class CustomCheckboxStateResolver<T>(
    private val resolver: @Composable (isEnabled: Boolean, isChecked: Boolean) -> T,
) {
    /**
     * Must be called from composition, because the stored lambda is composable.
     */
    @Composable
    fun resolve(isEnabled: Boolean, isChecked: Boolean): T = resolver(isEnabled, isChecked)
}

/**
 * A two-way choice that ignores the checked flag: resolve(false, true) returns disabled, and so
 * does resolve(false, false).
 */
private fun <T> CustomCheckboxTheme.byEnabled(enabled: T, disabled: T) =
    CustomCheckboxStateResolver { isEnabled, _ -> if (isEnabled) enabled else disabled }

val CustomCheckboxTheme.iconColorResolver: CustomCheckboxStateResolver<Color>
    get() = byEnabled(iconColor, disableIconColor)

/**
 * The icon container takes the tick theme's unchecked box colour even when the checkbox is
 * checked.
 */
val CustomCheckboxTheme.iconContainerBackgroundColorResolver: CustomCheckboxStateResolver<Color>
    get() = byEnabled(checkboxTickTheme.unCheckedBoxColor, checkboxTickTheme.disabledUnCheckedBoxColor)

val CustomCheckboxTheme.iconContainerBorderColorResolver: CustomCheckboxStateResolver<Color>
    get() = byEnabled(checkboxTickTheme.borderColor, checkboxTickTheme.disabledBorderColor)

/**
 * Both states give titleTextStyle, so only the title's colour changes when disabled.
 */
val CustomCheckboxTheme.titleTextStyleResolver: CustomCheckboxStateResolver<TextStyle>
    get() = byEnabled(titleTextStyle, titleTextStyle)

/**
 * The title and the description share disableTextColor when disabled.
 */
val CustomCheckboxTheme.titleTextColorResolver: CustomCheckboxStateResolver<Color>
    get() = byEnabled(titleTextColor, disableTextColor)

val CustomCheckboxTheme.descriptionTextStyleResolver: CustomCheckboxStateResolver<TextStyle>
    get() = byEnabled(descriptionTextStyle, descriptionTextStyle)

val CustomCheckboxTheme.descriptionTextColorResolver: CustomCheckboxStateResolver<Color>
    get() = byEnabled(descriptionTextColor, disableTextColor)

/**
 * Annotated descriptions reuse the plain description resolvers, so a change to those changes both.
 */
val CustomCheckboxTheme.annotatedDescriptionTextStyleResolver: CustomCheckboxStateResolver<TextStyle>
    get() = descriptionTextStyleResolver

val CustomCheckboxTheme.annotatedDescriptionTextColorResolver: CustomCheckboxStateResolver<Color>
    get() = descriptionTextColorResolver

/**
 * Links are underlined in the title colour, or in the disabled text colour.
 */
val CustomCheckboxTheme.linkStylesResolver: CustomCheckboxStateResolver<SpanStyle>
    get() = CustomCheckboxStateResolver { isEnabled, _ ->
        SpanStyle(color = if (isEnabled) titleTextColor else disableTextColor, textDecoration = TextDecoration.Underline)
    }

/**
 * Ignores both flags. The returned CheckboxColors already holds the enabled, disabled, checked and
 * unchecked colours, and the Material Checkbox picks among them.
 */
val CustomCheckboxTheme.checkboxColorResolver: CustomCheckboxStateResolver<CheckboxColors>
    get() = CustomCheckboxStateResolver { _, _ ->
        with(checkboxTickTheme) {
            CheckboxDefaults.colors(
                checkedColor = checkedBoxColor,
                uncheckedColor = borderColor,
                checkmarkColor = checkmarkColor,
                disabledCheckedColor = disabledCheckedBoxColor,
                disabledUncheckedColor = disabledBorderColor,
            )
        }
    }
