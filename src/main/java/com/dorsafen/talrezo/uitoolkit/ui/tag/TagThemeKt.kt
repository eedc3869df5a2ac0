/*
 * Supplies three tag size presets, S, M and L, as Composable extension getters on the TagTheme
 * companion. Colors, typography and spacing come from TalreZoTheme at read time. M and L start
 * from a fresh sizeS and use copy to swap only text style, corner radius, content padding and
 * inner padding, so S's colors carry into both.
 */
@file:JvmName("TagThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.tag

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelRegularXXS
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight200

/**
 * Composable getter builds a new theme on every read from the current TalreZoTheme, so nothing is
 * cached. Its colors are reused by every other size.
 */
val TagTheme.Companion.sizeS @Composable get() = TagTheme(
    backgroundColor = TalreZoTheme.colorScheme.getSecondaryLight200(),
    textColor = TalreZoTheme.colorScheme.getSecondaryDark300(),
    selectedBackgroundColor = TalreZoTheme.colorScheme.getSecondaryDark500(),
    selectedTextColor = TalreZoTheme.colorScheme.getSecondaryLight100(),
    textStyle = TalreZoTheme.typography.getComponentLabelRegularXXS(),
    cornerRadius = 10.dp,
    contentPadding = PaddingValues(TalreZoTheme.spacingDimensions.spacingLevel03, 3.dp),
    innerPadding = TalreZoTheme.spacingDimensions.spacingLevel02
)

/**
 * Each read builds sizeS and then its copy; horizontal padding is spacing level 04, vertical is a
 * fixed 4.dp, and innerPadding is a fixed 6.dp.
 */
val TagTheme.Companion.sizeM @Composable get() = sizeS.copy(
    textStyle = TalreZoTheme.typography.getComponentLabelRegularXS(),
    cornerRadius = TalreZoTheme.spacingDimensions.spacingLevel04,
    contentPadding = PaddingValues(TalreZoTheme.spacingDimensions.spacingLevel04, 4.dp),
    innerPadding = 6.dp
)

/**
 * Same pattern one step up: label style S, spacing level 05 for radius and horizontal padding, and
 * 6.dp vertical.
 */
val TagTheme.Companion.sizeL @Composable get() = sizeS.copy(
    textStyle = TalreZoTheme.typography.getComponentLabelRegularS(),
    cornerRadius = TalreZoTheme.spacingDimensions.spacingLevel05,
    contentPadding = PaddingValues(TalreZoTheme.spacingDimensions.spacingLevel05, 6.dp),
    innerPadding = TalreZoTheme.spacingDimensions.spacingLevel03
)
