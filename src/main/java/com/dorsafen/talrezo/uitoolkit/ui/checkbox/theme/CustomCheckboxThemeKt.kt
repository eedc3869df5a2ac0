/*
 * Builds the default CustomCheckboxTheme from the current TalreZoTheme colors and typography and
 * nests the default tick theme inside it. JvmName makes the Java-facing class
 * CustomCheckboxThemeKt rather than a name derived from this file's name.
 */
@file:JvmName("CustomCheckboxThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularL
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.theme.CustomCheckboxTickTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.theme.default

val CustomCheckboxTheme.Companion.default: CustomCheckboxTheme
    @Composable
    get() = CustomCheckboxTheme(
        iconColor = TalreZoTheme.colorScheme.secondaryDark400,
        disableIconColor = TalreZoTheme.colorScheme.secondaryLight300,
        titleTextStyle = TalreZoTheme.typography.componentLabelRegularL,
        titleTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        descriptionTextStyle = TalreZoTheme.typography.bodySmall,
        descriptionTextColor = TalreZoTheme.colorScheme.secondaryDark200,
        disableTextColor = TalreZoTheme.colorScheme.secondaryLight500,
        checkboxTickTheme = CustomCheckboxTickTheme.default
    )
