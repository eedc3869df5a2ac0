/*
 * Copies text, adds linkStyles over the range of every string annotation, and shows the result as
 * ClickableText in style with its colour replaced by color. A tap passes its character offset to
 * onAnnotatedStringClick when one is given.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * Text whose URL-annotated ranges are drawn with linkStyles; a tap hands its character offset to
 * onAnnotatedStringClick.
 */
@Composable
internal fun ClickableTextWithUrl(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle,
    color: Color,
    linkStyles: SpanStyle,
    onAnnotatedStringClick: ((Int) -> Unit)?,
) {
    val styledText = AnnotatedString.Builder(text).apply {
        // Annotations of any tag are styled, not only URL ones. Each range keeps the spans it
        // already had, with linkStyles added on top.
        text.getStringAnnotations(0, text.length)
            .forEach { addStyle(linkStyles, it.start, it.end) }
    }.toAnnotatedString()
    ClickableText(
        modifier = modifier,
        text = styledText,
        style = style.copy(color = color),
        onClick = { offset -> onAnnotatedStringClick?.invoke(offset) },
    )
}
