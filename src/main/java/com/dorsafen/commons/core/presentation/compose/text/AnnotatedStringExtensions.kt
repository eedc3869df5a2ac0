package com.dorsafen.commons.core.presentation.compose.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import java.math.BigDecimal
import java.text.DecimalFormat

private const val FORMAT_ARGUMENT = "%s"

/**
 * [text] with [spanText] styled by [spanStyle] and annotated with [identifierTag]. A text holding
 * "%s" gets [spanText] in that place; otherwise [spanText] is looked for in [text].
 */
fun buildStyledSpanAnnotatedString(
    spanText: String,
    text: String,
    spanStyle: SpanStyle,
    identifierTag: String,
): AnnotatedString = buildMultipleStyledSpanAnnotatedString(
    text = if (text.contains(FORMAT_ARGUMENT)) text.replace(FORMAT_ARGUMENT, spanText) else text,
    spanStyles = mapOf(identifierTag to (spanStyle to spanText))
)

@JvmName("buildStyledSpanAnnotatedStringOfSpan")
fun String.buildStyledSpanAnnotatedString(
    text: String,
    spanStyle: SpanStyle,
    identifierTag: String,
): AnnotatedString = buildStyledSpanAnnotatedString(this, text, spanStyle, identifierTag)

/**
 * [text] with each span text of [spanStyles] (tag to style and span text) styled and annotated
 * with its tag, at its first place in the text.
 */
fun buildMultipleStyledSpanAnnotatedString(
    text: String,
    spanStyles: Map<String, Pair<SpanStyle?, String>>,
): AnnotatedString = buildAnnotatedString {
    append(text)
    spanStyles.forEach { (tag, styleAndText) ->
        val (style, spanText) = styleAndText
        val start = text.indexOf(spanText)
        if (spanText.isNotEmpty() && start >= 0) {
            val end = start + spanText.length
            style?.let { addStyle(it, start, end) }
            addStringAnnotation(tag = tag, annotation = spanText, start = start, end = end)
        }
    }
}

/**
 * The amount formatted with [decimalFormat], its decimal part drawn at [decimalSizeRatio] of the
 * integer part's size: 12,50 € shows the ",50 €" smaller.
 */
fun buildMonetaryDecimalSizeSpanAnnotatedString(
    amount: BigDecimal,
    decimalSizeRatio: Float,
    decimalFormat: DecimalFormat,
): AnnotatedString {
    val formatted = decimalFormat.format(amount)
    val decimalStart = formatted.indexOf(decimalFormat.decimalFormatSymbols.monetaryDecimalSeparator)
        .takeIf { it >= 0 } ?: formatted.indexOf(decimalFormat.decimalFormatSymbols.decimalSeparator)
    return buildAnnotatedString {
        append(formatted)
        if (decimalStart >= 0) {
            addStyle(SpanStyle(fontSize = decimalSizeRatio.em), decimalStart, formatted.length)
        }
    }
}

fun TextStyle.toUnderline(underline: Boolean): TextStyle =
    if (underline) copy(textDecoration = TextDecoration.Underline) else this
