/*
 * Builds alert styles as composable extension properties on AlertTheme's companion. Each style
 * starts from default, which reads the current TalreZoTheme. A private per-kind getter then adds
 * that kind's size20 icon, and a public primary or secondary getter sets the content colour.
 * Primary takes the hue's 200 colour and secondary its 100 colour. Each read therefore makes a
 * fresh AlertTheme through two copy calls and must happen inside composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.alerts.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGray100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS

/**
 * Holds what an alert is styled with; icon is the only optional field, default leaves it null, and
 * each public style below sets one.
 */
data class AlertTheme(
    val icon: ImageVector? = null,
    val contentColor: Color,
    val titleStyle: TextStyle,
    val messageStyle: TextStyle,
    val padding: PaddingValues,
) {
    /**
     * Empty on purpose, so the styles below can be written as AlertTheme.default,
     * AlertTheme.primarySuccess and so on.
     */
    companion object
}

val AlertTheme.Companion.default: AlertTheme
    /**
     * Reads TalreZoTheme each time it is read, so it works only inside composition and follows
     * the current theme.
     */
    @Composable
    get() {
        // padding is one spacing value applied on all four sides, and contentColor starts at gray
        // 200 until a variant replaces it.
        return AlertTheme(
            contentColor = TalreZoTheme.colorScheme.contentGray200Color,
            titleStyle = TalreZoTheme.typography.textRegularM,
            messageStyle = TalreZoTheme.typography.textRegularXS,
            padding = PaddingValues(TalreZoTheme.spacingDimensions.spacingLevel07)
        )
    }

/**
 * Private, so callers pick primarySuccess or secondarySuccess, which replace the gray colour this
 * getter keeps from default.
 */
private val AlertTheme.Companion.success: AlertTheme
    @Composable
    get() {
        return default.copy(
            icon = TalreZoTheme.icons.check.size20
        )
    }

val AlertTheme.Companion.primarySuccess: AlertTheme
    @Composable
    get() = success.copy(
        contentColor = TalreZoTheme.colorScheme.contentGreen200Color,
    )

val AlertTheme.Companion.secondarySuccess: AlertTheme
    @Composable
    get() = success.copy(
        contentColor = TalreZoTheme.colorScheme.contentGreen100Color,
    )

private val AlertTheme.Companion.informative: AlertTheme
    @Composable
    get() {
        return default.copy(
            icon = TalreZoTheme.icons.information.size20
        )
    }

val AlertTheme.Companion.primaryInformative: AlertTheme
    @Composable
    get() = informative.copy(
        contentColor = TalreZoTheme.colorScheme.contentBlue200Color,
    )

val AlertTheme.Companion.secondaryInformative: AlertTheme
    @Composable
    get() = informative.copy(
        contentColor = TalreZoTheme.colorScheme.contentBlue100Color,
    )

/**
 * Uses the same information icon as informative, so warning and informative alerts differ only in
 * colour, yellow against blue.
 */
private val AlertTheme.Companion.warning: AlertTheme
    @Composable
    get() {
        return default.copy(
            icon = TalreZoTheme.icons.information.size20
        )
    }

val AlertTheme.Companion.primaryWarning: AlertTheme
    @Composable
    get() = warning.copy(
        contentColor = TalreZoTheme.colorScheme.contentYellow200Color,
    )

val AlertTheme.Companion.secondaryWarning: AlertTheme
    @Composable
    get() = warning.copy(
        contentColor = TalreZoTheme.colorScheme.contentYellow100Color,
    )

private val AlertTheme.Companion.critical: AlertTheme
    @Composable
    get() {
        return default.copy(
            icon = TalreZoTheme.icons.alertWorks.size20
        )
    }

val AlertTheme.Companion.primaryCritical: AlertTheme
    @Composable
    get() = critical.copy(
        contentColor = TalreZoTheme.colorScheme.contentRed200Color,
    )

val AlertTheme.Companion.secondaryCritical: AlertTheme
    @Composable
    get() = critical.copy(
        contentColor = TalreZoTheme.colorScheme.contentRed100Color,
    )

private val AlertTheme.Companion.undefined: AlertTheme
    @Composable
    get() {
        return default.copy(
            icon = TalreZoTheme.icons.help.size20
        )
    }

/**
 * Sets the same gray 200 colour that default already has, so this style differs from default only
 * by the help icon.
 */
val AlertTheme.Companion.primaryUndefined: AlertTheme
    @Composable
    get() = undefined.copy(
        contentColor = TalreZoTheme.colorScheme.contentGray200Color,
    )

/**
 * Gray 100 is used only here, which makes this the one undefined variant whose colour differs from
 * default.
 */
val AlertTheme.Companion.secondaryUndefined: AlertTheme
    @Composable
    get() = undefined.copy(
        contentColor = TalreZoTheme.colorScheme.contentGray100Color,
    )
