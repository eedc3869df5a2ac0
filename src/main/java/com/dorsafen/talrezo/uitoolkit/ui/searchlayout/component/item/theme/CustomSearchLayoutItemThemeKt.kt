/*
 * Supplies the standard search-layout item theme as an extension on the theme's companion. Colors
 * and typography come from TalreZoTheme, while the button styling is the fixed
 * ButtonTheme.noBackgroundPrimaryM preset. The JvmName annotation fixes the name of the class that
 * Java callers see holding this accessor.
 */
@file:JvmName("CustomSearchLayoutItemThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM

/**
 * Each read runs the getter again and builds a new instance, so callers that need one stable
 * object should hold the result.
 */
val CustomSearchLayoutItemTheme.Companion.default: CustomSearchLayoutItemTheme
    /**
     * Composable because it reads TalreZoTheme colors and typography, so it can only be read
     * during composition and follows the active theme.
     */
    @Composable
    get() = CustomSearchLayoutItemTheme(
        iconColor = TalreZoTheme.colorScheme.secondaryDark300,
        iconBackGroundColor = Color.Unspecified,
        titleColor = TalreZoTheme.colorScheme.secondaryDark400,
        titleStyle = TalreZoTheme.typography.textRegularL,
        titleMaxLines = 1,
        descriptionColor = TalreZoTheme.colorScheme.secondaryDark200,
        descriptionStyle = TalreZoTheme.typography.textRegularL,
        descriptionMaxLines = 1,
        distanceColor = TalreZoTheme.colorScheme.secondaryDark300,
        distanceStyle = TalreZoTheme.typography.textRegularL,
        showBorder = true,
        buttonTheme = ButtonTheme.noBackgroundPrimaryM
    )
