package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

// Empty box with a fixed size, used as placeholder content
internal val emptyBoxContent: @Composable () -> Unit =
    {
        Box(
            modifier = Modifier.size(size = TalreZoTheme.spacingDimensions.spacingLevel07))
    }
