/*
 * Holds four fixed banner setups, each a pair of composable lambdas: a box lambda that opens a
 * BoxWithConstraints, and a content lambda that passes that box's maxHeight, equal top and bottom
 * theme spacing, two fixed text values and two no-op callbacks to
 * CooltraActiveServiceBannerContent. The four setups differ only in those two text arguments.
 * Callers invoke a box lambda, which then runs its paired content lambda.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.cooltra

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

internal object ComposableSingletonsCooltraActiveServiceBannerContentKt {
    /**
     * The lambda reads content0150 only when it runs, not when the object is built, so naming a
     * property declared below it is fine.
     */
    val box0150: @Composable () -> Unit =
        { BoxWithConstraints(content = content0150) }

    val content0150: @Composable BoxWithConstraintsScope.() -> Unit =
        @Composable {
            val topPadding = TalreZoTheme.spacingDimensions.spacingLevel06
            val bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06
            // maxHeight comes from the BoxWithConstraintsScope receiver, so the banner is sized to
            // the constraints the box receives; the two empty lambdas make both callbacks do
            // nothing.
            CooltraActiveServiceBannerContent(maxHeight,
                topPadding,
                bottomPadding,
                "01:49:12", "12-DD-42", { }, { })
        }

    val box0009: @Composable () -> Unit =
        { BoxWithConstraints(content = content0009) }

    val content0009: @Composable BoxWithConstraintsScope.() -> Unit =
        @Composable {
            val topPadding = TalreZoTheme.spacingDimensions.spacingLevel06
            val bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06
            CooltraActiveServiceBannerContent(maxHeight,
                topPadding,
                bottomPadding,
                "00:09:12", "12-BB-42", { }, { })
        }

    val box0050: @Composable () -> Unit =
        { BoxWithConstraints(content = content0050) }

    val content0050: @Composable BoxWithConstraintsScope.() -> Unit =
        @Composable {
            val topPadding = TalreZoTheme.spacingDimensions.spacingLevel06
            val bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06
            CooltraActiveServiceBannerContent(maxHeight,
                topPadding,
                bottomPadding,
                "00:50:12", "12-CC-42", { }, { })
        }

    val box0049: @Composable () -> Unit =
        { BoxWithConstraints(content = content0049) }

    val content0049: @Composable BoxWithConstraintsScope.() -> Unit =
        @Composable {
            val topPadding = TalreZoTheme.spacingDimensions.spacingLevel06
            val bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06
            CooltraActiveServiceBannerContent(maxHeight,
                topPadding,
                bottomPadding,
                "00:49:12", "12-AA-42", { }, { })
        }
}
