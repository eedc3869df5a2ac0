/*
 * Inserts a mask's literal characters between input characters, e.g. "1234" under "##-##" becomes
 * "12-34".
 */
package com.dorsafen.commons.core.kotlin.text

class MaskTextTransform(
    val mask: String,
    val maskChar: Char = MASK_CHAR,
) {

    private val specialSymbolsIndices = mask.indices.filter { index ->
        mask[index] != maskChar
    }

    fun transform(text: String): String {
        var maskedText = ""
        var maskOffset = 0

        for (char in text) {
            // Consumes runs of consecutive literals; literals after the last input character are
            // never added, so "12" under "(##)" gives "(12".
            while (maskOffset in specialSymbolsIndices) {
                // A typed literal isn't doubled: "12-34" stays "12-34".
                if (mask[maskOffset] != char) {
                    maskedText += mask[maskOffset]
                }
                maskOffset++
            }
            maskedText += char
            maskOffset++
        }
        return maskedText
    }

    companion object {
        const val MASK_CHAR = '#'
    }

}
