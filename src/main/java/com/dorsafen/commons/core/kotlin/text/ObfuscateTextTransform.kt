/*
 * Replaces every character with the mask char except positions inside any given range. For
 * example, range 0..1 on "123456" gives "12xxxx".
 */
package com.dorsafen.commons.core.kotlin.text

import kotlin.ranges.IntRange

class ObfuscateTextTransform(
    private val clearTextRanges: List<IntRange> = emptyList(),
    private val maskChar: Char = MASK_CHAR,
) {
    fun transform(text: String): String {
        // Create a char array with the mask char to text length
        val charArray = text.map { maskChar }.toCharArray()

        // With no ranges the whole text is masked. Range indices beyond the text are never
        // reached, because only the text's own positions are tested.
        if (clearTextRanges.isNotEmpty()) {
            var index = 0
            text.forEach { char ->
                clearTextRanges.forEach { clearTextRange ->
                    if (index in clearTextRange) {
                        charArray[index] = char
                    }
                }
                index++
            }
        }

        return charArray.joinToString("")
    }

    companion object {
        const val MASK_CHAR = 'x'
    }
}
