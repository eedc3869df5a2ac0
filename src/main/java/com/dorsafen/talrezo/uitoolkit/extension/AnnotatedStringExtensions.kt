/*
 * Builds AnnotatedString pieces for Compose text: an invisible inline placeholder used as a
 * horizontal gap, and a highlight for a query inside a string. appendSpacer only inserts the
 * SPACER_INLINE_CONTENT key, so text using it must also be given the map from spacerInlineContent.
 */
package com.dorsafen.talrezo.uitoolkit.extension

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

fun spacerInlineContent(width: Dp) = mapOf(
    SPACER_INLINE_CONTENT to InlineTextContent(
        placeholder = Placeholder(
            width = width.value.sp,
            height = 0.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        ),
        children = { /* invisible spacer */ }
    )
)

private const val SPACER_INLINE_CONTENT = "inline_spacer"

fun AnnotatedString.Builder.appendSpacer() {
    appendInlineContent(SPACER_INLINE_CONTENT)
}

fun String?.applyStyleOnMatch(query: String, style: SpanStyle): AnnotatedString =
    buildAnnotatedString {
        // A null or empty receiver gives an empty AnnotatedString.
        if (this@applyStyleOnMatch.isNullOrEmpty()) return@buildAnnotatedString

        val validQuery = query
        // Only the first case-insensitive match is styled. For "Hello" and "LL", the range is 2 to
        // 4.
        val start = this@applyStyleOnMatch.indexOf(validQuery, ignoreCase = true)
        val end = start + validQuery.length

        append(this@applyStyleOnMatch)
        if (start >= 0) addStyle(style, start, end)
    }
