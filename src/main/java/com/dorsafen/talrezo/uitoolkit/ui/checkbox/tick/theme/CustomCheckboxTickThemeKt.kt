/*
 * Builds the default tick checkbox theme by mapping every field of CustomCheckboxTickTheme to a
 * TalreZoTheme token: color scheme entries for the colors, the small shape, a border dimension for
 * width and a spacing level for size. The JvmName annotation fixes the class name that Java
 * callers see for this top-level property.
 */
@file:JvmName("CustomCheckboxTickThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.theme

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500

/**
 * Both unchecked box colors map to surface, so when a box is unchecked its fill alone does not
 * show whether it is enabled or disabled.
 */
val CustomCheckboxTickTheme.Companion.default: CustomCheckboxTickTheme
    /**
     * The getter is composable because it reads TalreZoTheme. It builds a new theme on every
     * read, so it must be read inside composition.
     */
    @Composable
    get() = CustomCheckboxTickTheme(
        checkedBoxColor = TalreZoTheme.colorScheme.primary200,
        unCheckedBoxColor = TalreZoTheme.colorScheme.surface,
        disabledCheckedBoxColor = TalreZoTheme.colorScheme.secondaryLight200,
        disabledUnCheckedBoxColor = TalreZoTheme.colorScheme.surface,
        checkmarkColor = TalreZoTheme.colorScheme.secondaryDark400,
        disabledCheckmarkColor = TalreZoTheme.colorScheme.secondaryLight500,
        borderColor = TalreZoTheme.colorScheme.secondaryDark100,
        disabledBorderColor = TalreZoTheme.colorScheme.secondaryLight300,
        shape = TalreZoTheme.shapes.small,
        borderWidth = TalreZoTheme.borderDimensions.borderM,
        size = TalreZoTheme.spacingDimensions.spacingLevel07,
    )
