@file:JvmName("AttentionCardThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.attention.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelMediumL
import com.dorsafen.talrezo.uitoolkit.ui.score.chart.theme.ScoreConfiguration

/**
 * Built from TalreZoTheme on every access, so it always reflects the theme currently in
 * composition. Each call returns a new, equal instance.
 */
@Stable
val AttentionCardTheme.Companion.default: AttentionCardTheme
    /**
     * The getter is composable because it reads TalreZoTheme, so `default` can be used only
     * inside a composition. The active track colour is the same green as the last indicator
     * colour.
     */
    @Composable
    get() = AttentionCardTheme(
        containerColor = TalreZoTheme.colorScheme.surface,
        containerElevation = TalreZoTheme.elevations.shadowLevel3,
        iconTint = TalreZoTheme.colorScheme.getSecondaryDark100(),
        labelColor = TalreZoTheme.colorScheme.getSecondaryDark400(),
        labelStyle = TalreZoTheme.typography.getTextRegularS(),
        scoreLabelColor = TalreZoTheme.colorScheme.getSecondaryDark500(),
        scoreLabelStyle = TalreZoTheme.typography.getComponentLabelMediumL(),
        trackInactiveColor = TalreZoTheme.colorScheme.getSecondaryLight200(),
        trackActiveColor = TalreZoTheme.colorScheme.getContentGreen200Color(),
        trackHeight = TalreZoTheme.spacingDimensions.spacingLevel03,
        scoreConfiguration = ScoreConfiguration(
            colors = listOf(
                TalreZoTheme.colorScheme.getContentRed300Color(),
                TalreZoTheme.colorScheme.getContentRed200Color(),
                TalreZoTheme.colorScheme.getContentYellow200Color(),
                TalreZoTheme.colorScheme.getContentGreen200Color()
            )
        )
    )
