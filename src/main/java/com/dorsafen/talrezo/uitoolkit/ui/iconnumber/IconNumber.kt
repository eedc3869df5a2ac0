/*
 * Draws a short text value centered inside a circular outline, as an icon-like badge. The size,
 * border width, text style and colors all come from the IconNumberTheme passed in. The enabled
 * flag only picks between the normal and disabled color pairs. A light and dark preview shows the
 * value "1" with the sizeM theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconnumber

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.IconNumberTheme
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.sizeM

@Composable
fun IconNumber(
    modifier: Modifier = Modifier,
    value: String,
    theme: IconNumberTheme,
    enabled: Boolean = true
) {
    val colors = theme.colors

    // Border and text switch together, so a disabled badge changes both the outline and the label.
    val circleBorderColor = if (enabled) {
        colors.circleBorderColor
    } else {
        colors.disabledCircleBorderColor
    }
    val textColor = if (enabled) {
        colors.textColor
    } else {
        colors.disabledTextColor
    }


    Box(
        modifier = modifier
            .size(theme.circleSize)
            .border(theme.circleBorderSize, circleBorderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps a long value on a single line, and wrapContentWidth lets it keep its
        // own width while the Box centers it.
        Text(
            text = value,
            modifier = Modifier.wrapContentWidth(),
            color = textColor,
            maxLines = 1,
            style = theme.textStyle,
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewIconNumber(modifier: Modifier = Modifier) {
    TalreZoTheme {
        Surface(modifier = modifier) {
            IconNumber(value = "1", theme = IconNumberTheme.sizeM)
        }
    }
}
