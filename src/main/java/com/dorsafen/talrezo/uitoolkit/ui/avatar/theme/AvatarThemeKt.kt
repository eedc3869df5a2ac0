/*
 * Provides four composable avatar presets that read typography and colors from TalreZoTheme each
 * time they are read. All four share the onPrimary tint and primary100 background and differ only
 * in text style and size, which runs from 48 to 72 dp in steps of 8 dp.
 */
package com.dorsafen.talrezo.uitoolkit.ui.avatar.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary100
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall

val AvatarTheme.Companion.sizeXs: AvatarTheme
    /**
     * The getter is composable because it reads TalreZoTheme. It can only be called during
     * composition, and each read builds a new instance.
     */
    @Composable get() =
        AvatarTheme(
            textStyle = TalreZoTheme.typography.titleExtraSmall,
            tint = TalreZoTheme.colorScheme.onPrimary,
            backgroundColor = TalreZoTheme.colorScheme.primary100,
            size = 48.dp,
        )

val AvatarTheme.Companion.sizeS: AvatarTheme
    /**
     * Same as sizeXs in every field except size, which is 56 dp.
     */
    @Composable get() =
        AvatarTheme(
            textStyle = TalreZoTheme.typography.titleExtraSmall,
            tint = TalreZoTheme.colorScheme.onPrimary,
            backgroundColor = TalreZoTheme.colorScheme.primary100,
            size = 56.dp,
        )

/**
 * The medium preset moves the text up to titleSmall, where the two smaller presets share
 * titleExtraSmall.
 */
val AvatarTheme.Companion.sizeM: AvatarTheme
    @Composable get() =
        AvatarTheme(
            textStyle = TalreZoTheme.typography.titleSmall,
            tint = TalreZoTheme.colorScheme.onPrimary,
            backgroundColor = TalreZoTheme.colorScheme.primary100,
            size = 64.dp,
        )

/**
 * The largest preset is 72 dp and uses titleMedium text.
 */
val AvatarTheme.Companion.sizeL: AvatarTheme
    @Composable get() =
        AvatarTheme(
            textStyle = TalreZoTheme.typography.titleMedium,
            tint = TalreZoTheme.colorScheme.onPrimary,
            backgroundColor = TalreZoTheme.colorScheme.primary100,
            size = 72.dp,
        )
