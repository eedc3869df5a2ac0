/*
 * Builds the default score chart theme from TalreZoTheme's colour scheme and typography. The
 * result is a 300 dp chart with a 12 dp track. The track uses the light secondary colours, the
 * label uses a small regular text style in a dark secondary colour, and the scores use red, yellow
 * and green content colours.
 */
package com.dorsafen.talrezo.uitoolkit.ui.score.chart.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS

/**
 * The four single score colours and the scoreConfiguration list are filled from the same four
 * colour getters in the same order. A change to one must be made to the other, or the two will
 * disagree. The list runs red 300, red 200, yellow 200 and green 200, from lowest to highest
 * score.
 */
val ScoreChartTheme.Companion.default: ScoreChartTheme
    /**
     * This getter reads TalreZoTheme, so it can only be read during composition, and it builds a
     * new theme from the current scheme each time.
     */
    @Composable
    get() =
        ScoreChartTheme(
            size = 300.dp,
            trackBackgroundColor = TalreZoTheme.colorScheme.getSecondaryLight100(),
            trackInactiveColor = TalreZoTheme.colorScheme.getSecondaryLight200(),
            lowestScoreColor = TalreZoTheme.colorScheme.getContentRed300Color(),
            lowScoreColor = TalreZoTheme.colorScheme.getContentRed200Color(),
            mediumScoreColor = TalreZoTheme.colorScheme.getContentYellow200Color(),
            highScoreColor = TalreZoTheme.colorScheme.getContentGreen200Color(),
            trackWidth = 12f.dp,
            labelStyle = TalreZoTheme.typography.getTextRegularS(),
            labelColor = TalreZoTheme.colorScheme.getSecondaryDark100(),
            scoreConfiguration = ScoreConfiguration(
                colors = listOf(    // order from lower to higher score
                    TalreZoTheme.colorScheme.getContentRed300Color(),
                    TalreZoTheme.colorScheme.getContentRed200Color(),
                    TalreZoTheme.colorScheme.getContentYellow200Color(),
                    TalreZoTheme.colorScheme.getContentGreen200Color(),
                )
            )
        )
