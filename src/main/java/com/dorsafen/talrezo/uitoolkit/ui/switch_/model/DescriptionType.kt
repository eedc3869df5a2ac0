/*
 * Lists the forms a description can take, from nothing to plain text, annotated text with an
 * optional click callback, or a list of clickable labels.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_.model

import androidx.compose.ui.text.AnnotatedString

sealed class DescriptionType {
    object None: DescriptionType()
    data class Annotated(
        val annotatedString: AnnotatedString,
        val onAnnotatedStringClick: ((Int) -> Unit)? = null
    ): DescriptionType()
    data class SimpleText(
        val description: String
    ): DescriptionType()
    data class ClickableLabels(
        val labels: List<ClickableLabel>
    ): DescriptionType()
}
