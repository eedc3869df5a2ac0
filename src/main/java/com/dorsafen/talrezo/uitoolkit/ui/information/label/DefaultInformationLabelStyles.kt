/*
 * Gives the information label its default edit icon and tint through composable getters. These
 * read TalreZoTheme on every access, so they follow whichever theme is active.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600

object DefaultInformationLabelStyles {
    val defaultEditIcon: ImageVector
        @Composable get() = TalreZoTheme.icons.edit.size32

    val defaultEditIconColor: Color
        @Composable get() = TalreZoTheme.colorScheme.primary600
}
