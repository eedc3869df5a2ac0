/*
 * Provides the sizeS, sizeM and sizeL presets as extension properties on the icon-number theme's
 * companion. They differ only in label typography and circle size, stepping through spacing levels
 * 05, 07 and 08, and all three share the default colors and border width. Each getter is
 * composable, so it must be read during composition, and every read builds a new theme from the
 * current TalreZoTheme values.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumXXS
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.DefaultIconNumberStyles

/**
 * This preset pairs the XXS label style with spacingLevel05 for the circle.
 */
val IconNumberTheme.Companion.sizeS: IconNumberTheme
    @Composable get() = IconNumberTheme(
        textStyle = TalreZoTheme.typography.componentLabelMediumXXS,
        circleSize = TalreZoTheme.spacingDimensions.spacingLevel05,
        colors = DefaultIconNumberStyles.colors,
        circleBorderSize = DefaultIconNumberStyles.borderWidth,
    )

val IconNumberTheme.Companion.sizeM: IconNumberTheme
    @Composable get() = IconNumberTheme(
        textStyle = TalreZoTheme.typography.componentLabelMediumS,
        circleSize = TalreZoTheme.spacingDimensions.spacingLevel07,
        colors = DefaultIconNumberStyles.colors,
        circleBorderSize = DefaultIconNumberStyles.borderWidth,
    )

val IconNumberTheme.Companion.sizeL: IconNumberTheme
    @Composable get() = IconNumberTheme(
        textStyle = TalreZoTheme.typography.componentLabelMediumM,
        circleSize = TalreZoTheme.spacingDimensions.spacingLevel08,
        colors = DefaultIconNumberStyles.colors,
        circleBorderSize = DefaultIconNumberStyles.borderWidth,
    )
