package com.dorsafen.commons.core.presentation.compose.text.visualtransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

private const val MASK_SLOT = '#'

/**
 * Shows the typed characters in the '#' slots of [mask], with the mask's other characters between
 * them: "AA00BB" through "##-##-##" shows "AA-00-BB".
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val transformed = StringBuilder()
        // originalToTransformed[i] is where the i-th typed character is shown.
        val originalToTransformed = IntArray(text.length + 1)
        var typed = 0
        for (maskChar in mask) {
            if (typed == text.length) break
            if (maskChar == MASK_SLOT) {
                originalToTransformed[typed] = transformed.length
                transformed.append(text[typed++])
            } else {
                transformed.append(maskChar)
            }
        }
        while (typed < text.length) {
            originalToTransformed[typed] = transformed.length
            transformed.append(text[typed++])
        }
        originalToTransformed[text.length] = transformed.length

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = originalToTransformed[offset]

            override fun transformedToOriginal(offset: Int): Int =
                originalToTransformed.indexOfFirst { it >= offset }.takeIf { it >= 0 } ?: text.length
        }
        return TransformedText(AnnotatedString(transformed.toString()), offsetMapping)
    }
}
