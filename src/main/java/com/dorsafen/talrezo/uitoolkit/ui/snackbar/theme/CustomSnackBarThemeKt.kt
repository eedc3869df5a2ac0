/*
 * Builds two snack bar presets from the current TalreZoTheme as composable extension properties on
 * the theme's companion. The error preset starts from the default preset and replaces only its
 * colors and underline flag, so text styles and corner radius stay shared between both.
 */
package com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.error400Color
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS

/**
 * Composable because every value is read from TalreZoTheme, so each read builds it from the
 * current theme.
 */
@get:Composable
internal val CustomSnackBarTheme.Companion.default: CustomSnackBarTheme
    get() = CustomSnackBarTheme(
        textStyle = TalreZoTheme.typography.textRegularS,
        actionTextStyle = TalreZoTheme.typography.componentLabelMediumS,
        containerColor = TalreZoTheme.colorScheme.secondaryDark400,
        contentColor = TalreZoTheme.colorScheme.onSecondary,
        actionContentColor = TalreZoTheme.colorScheme.primary200,
        dismissActionContentColor = TalreZoTheme.colorScheme.onSecondary,
        borderRadius = TalreZoTheme.spacingDimensions.spacingLevel03,
        showActionUnderline = false
    )

/**
 * Reads default first, so it is only usable in composition; an error400Color container,
 * onSecondary for content, action and dismiss, and an underlined action set it apart.
 */
@get:Composable
internal val CustomSnackBarTheme.Companion.error: CustomSnackBarTheme
    get() = default.copy(
        containerColor = TalreZoTheme.colorScheme.error400Color,
        contentColor = TalreZoTheme.colorScheme.onSecondary,
        actionContentColor = TalreZoTheme.colorScheme.onSecondary,
        dismissActionContentColor = TalreZoTheme.colorScheme.onSecondary,
        showActionUnderline = true,
    )
