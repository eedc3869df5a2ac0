@file:JvmName("MediaCardThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.mediacard.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningSecondaryM

/**
 * The getter is composable because it reads TalreZoTheme values from the current composition. It
 * can only be read inside a composable, and it builds a new instance on each read. Title and body
 * text both use secondaryDark400 and differ only in typography.
 */
@get:Composable
val MediaCardTheme.Companion.default: MediaCardTheme
    get() = MediaCardTheme(
        labelTheme = LabelTheme.warningSecondaryM,
        elevation = CardDefaults.cardElevation(
            defaultElevation = TalreZoTheme.elevations.shadowLevel2
        ),
        shape = RoundedCornerShape(TalreZoTheme.cornerRadiusDimensions.cornerRadiusXL),
        colors = CardDefaults.cardColors(
            containerColor = TalreZoTheme.colorScheme.surface
        ),
        preTitleStyle = TalreZoTheme.typography.textRegularXS,
        preTitleColor = TalreZoTheme.colorScheme.secondaryDark100,
        titleStyle = TalreZoTheme.typography.titleExtraSmall,
        titleColor = TalreZoTheme.colorScheme.secondaryDark400,
        textStyle = TalreZoTheme.typography.textRegularS,
        textColor = TalreZoTheme.colorScheme.secondaryDark400
    )
