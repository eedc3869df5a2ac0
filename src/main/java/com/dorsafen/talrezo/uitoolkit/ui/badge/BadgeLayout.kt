/*
 * Wraps a Material 3 Badge around one Text so callers can color the badge and style its text
 * separately, with a themed preview.
 */
package com.dorsafen.talrezo.uitoolkit.ui.badge

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
fun BadgeLayout(
    modifier: Modifier = Modifier,
    containerColor: Color = TalreZoTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(containerColor),
    text: String,
    textModifier: Modifier = Modifier,
    style: TextStyle = TalreZoTheme.typography.labelMedium
) {
    // contentColor defaults to contentColorFor of the containerColor actually passed, so
    // overriding only the container still yields a matching text color; modifier goes to the Badge
    // and textModifier to the Text.
    Badge(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor
    ) {
        Text(
            text = text,
            modifier = textModifier,
            style = style
        )
    }
}

@Preview
@Composable
private fun BadgeLayoutPreview() {
    TalreZoTheme {
        BadgeLayout(
            text = "10"
        )
    }
}
