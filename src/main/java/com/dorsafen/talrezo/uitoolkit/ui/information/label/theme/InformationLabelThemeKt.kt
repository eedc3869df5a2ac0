@file:JvmName("InformationLabelThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.information.label.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyMRegular
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300

/**
 * Provides the [InformationLabelTheme] based on the current [TalreZoTheme] values.
 *
 * Uses [TalreZoTheme.colorScheme] for secondary colors,
 * [TalreZoTheme.typography] for text styles,
 * and [TalreZoTheme.paddingDimensions] for the content padding.
 */
val InformationLabelTheme.Companion.default: InformationLabelTheme
    @Composable
    get() = InformationLabelTheme(
        iconTint = TalreZoTheme.colorScheme.secondaryDark300,
        labelTextStyle = TalreZoTheme.typography.bodyMRegular,
        labelTextColor = TalreZoTheme.colorScheme.secondaryDark300,
        labelMaxLines = 1,
        labelComplementTextStyle = TalreZoTheme.typography.bodyMRegular,
        labelComplementTextColor = TalreZoTheme.colorScheme.secondaryDark300,
        labelComplementMaxLines = 1,
        contentPadding = PaddingValues(TalreZoTheme.paddingDimensions.default),
        centerInformation = false
    )
