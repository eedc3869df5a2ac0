/*
 * Fits one string into its bounds by laying Text out again with a smaller font after each
 * overflow. It keeps the current style and a fits flag in remembered state.
 */
package com.dorsafen.talrezo.uitoolkit.ui.text.autosize

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.isUnspecified

/**
 * Each overflowing layout multiplies the font size by this factor, so 20sp becomes 18sp, then
 * 16.2sp, until the text no longer overflows.
 */
private const val SHRINK_FACTOR = 0.9f

/**
 * Text that shrinks its font size step by step until it fits its bounds. It is drawn only once it
 * fits, so no overflowing size flashes on screen.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    style: TextStyle = LocalTextStyle.current
) {
    // Keyed on text and style, so a new string or style starts again from the full size and hides
    // the text until it fits.
    var textStyle by remember(text, style) { mutableStateOf(style) }
    var fits by remember(text, style) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        textAlign = textAlign,
        softWrap = softWrap,
        style = textStyle,
        onTextLayout = { result ->
            if ((result.didOverflowWidth || result.didOverflowHeight) && !textStyle.fontSize.isUnspecified) {
                // Changing the state triggers a new layout at the smaller size, which calls
                // onTextLayout again. The loop stops at the first layout that fits. An unspecified
                // font size cannot shrink, so that text is shown even if it overflows.
                textStyle = textStyle.copy(fontSize = textStyle.fontSize * SHRINK_FACTOR)
            } else {
                // Once set, fits stays true until text or style changes, even if a later layout
                // overflows.
                fits = true
            }
        }
    )
}
