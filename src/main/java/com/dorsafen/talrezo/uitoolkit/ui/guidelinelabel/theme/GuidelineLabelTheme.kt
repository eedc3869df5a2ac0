/*
 * Builds three GuidelineLabelTheme presets as extension properties on its companion, each pulling
 * colors and text styles from TalreZoTheme. Every getter is @Composable and constructs a new theme
 * on each read, so a preset can only be taken inside composition and follows whatever theme is in
 * scope there. The first two presets share their green fill, border and label colors, and the
 * third switches to a background fill with gray accents.
 */
package com.dorsafen.talrezo.uitoolkit.ui.guidelinelabel.theme

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.theme.getContentGreen100Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentGreen300Color
import com.dorsafen.talrezo.uitoolkit.theme.getContentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.getTitleExtraSmall
import com.dorsafen.talrezo.uitoolkit.theme.getBodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * Container and border share one color, so the outline blends into the fill. Values are read from
 * TalreZoTheme on each access, so this works only inside composition.
 */
val GuidelineLabelTheme.Companion.descriptiveGuideline
    @Composable
    get() = GuidelineLabelTheme(
        containerColor = TalreZoTheme.colorScheme.getContentGreen100Color(),
        borderColor = TalreZoTheme.colorScheme.getContentGreen100Color(),
        labelTextColor = TalreZoTheme.colorScheme.getContentGreen300Color(),
        primaryTextColor = TalreZoTheme.colorScheme.getSecondaryDark400(),
        secondaryTextColor = TalreZoTheme.colorScheme.getSecondaryDark300(),
        primaryTextStyle = TalreZoTheme.typography.getTitleExtraSmall(),
        secondaryTextStyle = TalreZoTheme.typography.bodySmall
    )

/**
 * Uses the same colors as descriptiveGuideline except that secondary text takes
 * getSecondaryDark500. The text styles step down, with bodySmall for primary text and
 * getBodyXSRegular for secondary text.
 */
val GuidelineLabelTheme.Companion.validGuideline
    @Composable
    get() = GuidelineLabelTheme(
        containerColor = TalreZoTheme.colorScheme.getContentGreen100Color(),
        borderColor = TalreZoTheme.colorScheme.getContentGreen100Color(),
        labelTextColor = TalreZoTheme.colorScheme.getContentGreen300Color(),
        primaryTextColor = TalreZoTheme.colorScheme.getSecondaryDark400(),
        secondaryTextColor = TalreZoTheme.colorScheme.getSecondaryDark500(),
        primaryTextStyle = TalreZoTheme.typography.bodySmall,
        secondaryTextStyle = TalreZoTheme.typography.getBodyXSRegular()
    )

/**
 * Unlike the other presets, fill and border differ: the container takes the scheme background
 * while border and label share one gray, so the outline shows. Both text colors use
 * getSecondaryDark100, which leaves only the text style to separate primary from secondary text.
 */
val GuidelineLabelTheme.Companion.invalidGuideLine
    @Composable
    get() = GuidelineLabelTheme(
        containerColor = TalreZoTheme.colorScheme.background,
        borderColor = TalreZoTheme.colorScheme.getContentGray200Color(),
        labelTextColor = TalreZoTheme.colorScheme.getContentGray200Color(),
        primaryTextColor = TalreZoTheme.colorScheme.getSecondaryDark100(),
        secondaryTextColor = TalreZoTheme.colorScheme.getSecondaryDark100(),
        primaryTextStyle = TalreZoTheme.typography.bodySmall,
        secondaryTextStyle = TalreZoTheme.typography.getBodyXSRegular()
    )
