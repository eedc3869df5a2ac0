package com.dorsafen.commons.core.presentation.compose.text.visualtransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows [placeholder] in place of the empty text; the cursor stays at its start.
 */
class PlaceholderTransformation(private val placeholder: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(AnnotatedString(placeholder), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = 0

            override fun transformedToOriginal(offset: Int): Int = 0
        })
}
