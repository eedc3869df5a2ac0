/*
 * Turns HTML-bearing strings into styled, clickable text in a TextView. fromHtml parses markup,
 * getUrl pulls out an href value, and removeAndSplitSingleHref cuts a string at its first anchor
 * tag so the pieces can be passed separately to createHtmlLinkSpan. That function appends every
 * piece to one builder, makes pieces that contain an anchor or match a web URL clickable through
 * CustomTouchableSpan and openUrl, then applies one typeface to the whole text and installs
 * CustomTouchMovementMethod so the spans receive touches.
 */
package com.dorsafen.commons.core.presentation.html

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.dorsafen.commons.core.presentation.openUrl
import com.dorsafen.commons.core.presentation.text.CustomTouchMovementMethod
import com.dorsafen.commons.core.presentation.text.CustomTouchableSpan
import java.util.regex.Pattern

fun String.fromHtml(): Spanned {
    // FROM_HTML_MODE_LEGACY gives the same parse that the one-argument call performs on API levels
    // below N.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun String?.containsUrl(): Boolean {
    return this?.contains("href=") ?: false
}

fun String.getUrl(): String? {
    val pattern = Pattern.compile("href=\"(.*?)\"")
    val matcher = pattern.matcher(this)
    return if (matcher.find())
        matcher.group(1)
    else {
        null
    }
}

/**
 * Splits at the first '<a href=' into the text before it and the text from it onward, so 'Read <a
 * href="u">here</a>' gives 'Read ' and the anchor. It returns an empty array for null or for text
 * with no such tag, and an empty first element when the tag starts the string.
 */
fun String?.removeAndSplitSingleHref(): Array<String> {
    val initialArray: MutableList<String> = mutableListOf()
    // TODO Consider split unnecesary spaces before content...
    this?.indexOf("<a href=")?.takeIf { it >= 0 }?.let { linkContentIndex ->
        this?.let { text ->
            val firstPart = text.substring(0, linkContentIndex)
            initialArray.add(firstPart)
            val lastPart = text.substring(linkContentIndex, text.length)
            initialArray.add(lastPart)
        }
    }
    return initialArray.toTypedArray()
}

fun TextView.createHtmlLinkSpan(
    colorStateList: ColorStateList,
    typefaceSpan: TypefaceSpan,
    htmlStyleSpan: StyleSpan,
    vararg strings: String
) {
    val defaultLinkColor = colorStateList.defaultColor
    // Falls back to the default color when the list defines nothing for the pressed state.
    val highlightedLinkColor =
        colorStateList.getColorForState(intArrayOf(android.R.attr.state_pressed), defaultLinkColor)

    val spannableStringBuilder = SpannableStringBuilder()
    strings.forEach { text ->
        val startSpanIndex = spannableStringBuilder.length
        // Span ends are taken from the parsed length, not the raw string's, because the tags are
        // gone after fromHtml.
        val spanned = text.fromHtml()
        spannableStringBuilder.append(spanned)
        if (text.contains("<a href=")) {
            spannableStringBuilder.setSpan(object: CustomTouchableSpan(
                defaultLinkColor,
                highlightedLinkColor
            ) {
                override fun onClick(widget: View) {
                    val context: Context = widget.context
                    context.openUrl(text.getUrl().orEmpty()) { }
                }
            }, startSpanIndex, startSpanIndex + spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The link piece gets the style span on top of the touch span; plain URL pieces below
            // get only the touch span.
            spannableStringBuilder.setSpan(CharacterStyle.wrap(htmlStyleSpan), startSpanIndex, startSpanIndex + spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (Patterns.WEB_URL.matcher(text).matches()) {
            spannableStringBuilder.setSpan(object: CustomTouchableSpan(
                defaultLinkColor,
                highlightedLinkColor
            ) {
                override fun onClick(widget: View) {
                    val context: Context = widget.context
                    context.openUrl(text) { }
                }
            }, startSpanIndex, startSpanIndex + spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Covers the whole built text, so every piece shares one typeface whether or not it is a link.
    spannableStringBuilder.setSpan(typefaceSpan, 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    movementMethod = CustomTouchMovementMethod()
}
