@file:JvmName("TooltipItemKt")

package com.dorsafen.talrezo.uitoolkit.ui.tooltip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.TooltipItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.theme.regularS

/**
 * The defaults read TalreZoTheme, so they resolve during composition. The text is always
 * centered, and `color` overrides any color set in theme.textStyle.
 */
@Composable
public fun TooltipItem(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = TalreZoTheme.colorScheme.secondaryDark500,
    theme: TooltipItemTheme = TooltipItemTheme.regularS,
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = TextAlign.Center,
        style = theme.textStyle,
    )
}
