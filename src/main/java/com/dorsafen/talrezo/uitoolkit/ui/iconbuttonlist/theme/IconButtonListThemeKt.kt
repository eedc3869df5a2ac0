@file:JvmName("IconButtonListThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * Composable because it reads TalreZoTheme; builds a new theme per read, keeping width and
 * padding defaults.
 */
val IconButtonListTheme.Companion.defaultStyle: IconButtonListTheme
    @Composable
    get() =
        IconButtonListTheme(
            containerColor = TalreZoTheme.colorScheme.surface,
            elevation = TalreZoTheme.elevations.shadowLevel3,
            cornerRadius = TalreZoTheme.cornerRadiusDimensions.cornerRadiusXL
        )
