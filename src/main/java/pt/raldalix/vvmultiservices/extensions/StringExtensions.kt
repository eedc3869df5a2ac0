/*
 * String helpers for wrapping text at a fixed width, capitalizing and replacing spaces.
 */
package pt.raldalix.vvmultiservices.extensions

import java.util.Locale

/**
 * Inserts a space after every full chunk of the given length. For example, "abcdefg" with length 3
 * becomes "abc def g", and trim drops the trailing space when the length divides evenly.
 */
fun String.wrapToWidth(length: Int): String = "(.{$length})".toRegex().replace(this, "$1 ").trim()

fun String.capitalizeFirst(locale: Locale? = null): String {
    if (this.isEmpty()) return this
    val first = this[0]
    return (if (first.isLowerCase()) first.titlecase(locale ?: Locale.getDefault()) else first.toString()) + substring(1)
}

fun String.capitalizeWords(): String =
    split(" ").joinToString(" "){
        it.lowercase(Locale.getDefault())
            .capitalizeFirst(Locale.getDefault())
    }

fun String.spacesToUnderscores() = replace(" ", "_")
