/*
 * Default donut chart styling: widths, spacing and a minimum angle are fixed numbers, while colors
 * and text styles come from TalreZoTheme. Every getter is @Composable, so these values can only be
 * read inside a composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.donutchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraLarge

object DefaultDonutChartStyles {

    val defaultSliceWidth: Dp
        @Composable
        get() = 8.dp

    /**
     * Resolves to the same theme token as defaultEmptyDataColor below.
     */
    val defaultUnselectedDataColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryLight300

    val defaultEmptyDataColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryLight300

    val defaultDescriptionLabelTypography: TextStyle
        @Composable
        get() = TalreZoTheme.typography.componentLabelMediumM

    val defaultDescriptionLabelColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.secondaryDark100

    val defaultAmountLabelTypography: TextStyle
        @Composable
        get() = TalreZoTheme.typography.titleExtraLarge

    val defaultMinAngle: Double
        @Composable
        get() = 10.0

    val defaultSliceSpacing: Float
        @Composable
        get() = 2f
}
