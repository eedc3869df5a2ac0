package com.dorsafen.talrezo.uitoolkit.ui.buttonitem.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400

val GenericButtonItemTheme.Companion.default: GenericButtonItemTheme
    /**
     * Composable getter because it reads TalreZoTheme, so call it only during composition.
     */
    @Composable
    get() {
        return GenericButtonItemTheme(
            icon = TalreZoTheme.icons.chevronRight.size16,
            iconColor = TalreZoTheme.colorScheme.secondaryDark400
        )
    }
