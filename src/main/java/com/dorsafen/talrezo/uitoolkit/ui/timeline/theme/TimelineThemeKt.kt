@file:JvmName("TimelineThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.timeline.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS

val TimelineTheme.Companion.default: TimelineTheme
    /**
     * Composable getter because TalreZoTheme colors, typography and spacing are read from the
     * current composition, so it works only inside a composable; each read builds a new
     * TimelineTheme.
     */
    @Composable
    get() {
        return TimelineTheme(
            timelineLabelColor = TalreZoTheme.colorScheme.secondaryDark200,
            timelineLabelTextStyle = TalreZoTheme.typography.textRegularS,
            trackActiveColor = TalreZoTheme.colorScheme.primary400,
            trackInactiveColor = TalreZoTheme.colorScheme.secondaryLight300,
            trackHeight = TalreZoTheme.spacingDimensions.spacingLevel05
        )
    }
