package com.dorsafen.talrezo.uitoolkit.ui.bulletguidelines.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularL
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400

/**
 * Shared styling for a bullet list with a title: the characters used to build the annotated bullet
 * lines, plus colours and text styles for the title and the items.
 */
data class BulletGuidelinesTheme(
    val annotatedStringBullet: Char,
    val annotatedStringIndent: Char,
    val annotatedStringSpacing: String,
    val titleColor: Color,
    val itemsColor: Color,
    val titleTypography: TextStyle,
    val itemsTypography: TextStyle
) {
    /**
     * Empty companion so that `default` can be declared as an extension on it.
     */
    companion object {}
}

/**
 * Composable because it reads TalreZoTheme; a new instance is built on every read. Uses a bullet
 * character, a tab as indent and two tabs as spacing.
 */
val BulletGuidelinesTheme.Companion.default: BulletGuidelinesTheme
    @Composable
    get() = BulletGuidelinesTheme(
        annotatedStringBullet = '\u2022',
        annotatedStringIndent = '\u0009',
        annotatedStringSpacing = "\u0009\u0009",
        titleColor = TalreZoTheme.colorScheme.secondaryDark400,
        itemsColor = TalreZoTheme.colorScheme.secondaryDark100,
        titleTypography = TalreZoTheme.typography.componentLabelRegularL,
        itemsTypography = TalreZoTheme.typography.bodySmall
    )
