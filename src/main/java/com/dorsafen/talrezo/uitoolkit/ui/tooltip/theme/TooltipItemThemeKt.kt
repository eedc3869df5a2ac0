@file:JvmName("TooltipItemThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS

/**
 * Each read builds a new instance from the current TalreZoTheme typography, so it must happen
 * inside composition.
 */
public val TooltipItemTheme.Companion.regularS: TooltipItemTheme
    @Composable
    get() = TooltipItemTheme(textStyle = TalreZoTheme.typography.textRegularS)

public val TooltipItemTheme.Companion.semiBoldS: TooltipItemTheme
    @Composable
    get() = TooltipItemTheme(textStyle = TalreZoTheme.typography.textSemiBoldS)
