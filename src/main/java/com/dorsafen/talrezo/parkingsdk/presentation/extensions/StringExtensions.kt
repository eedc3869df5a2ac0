/*
 * Helpers for appending query parameters, filling brace placeholders and running case-insensitive
 * list searches.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.extensions

private const val QUESTION_MARK = "?"
private const val AMPERSAND = "&"

internal fun String.buildUriParameters(parameters: List<Pair<String, *>>): String {
    return buildString {
        append(this@buildUriParameters)
        // Nulls are dropped before indexing, so the first kept pair gets "?": "map" with [a to
        // null, b to 2] gives "map?b=2".
        parameters.filter { it.second != null }.forEachIndexed { index, pair ->
            val separator = if (index == 0) QUESTION_MARK else AMPERSAND
            val (key, value) = pair
            append("$separator$key=$value")
        }
    }
}

// Turns every {placeholder} into a %s format specifier before formatting
fun String.replaceLinkArgumentsPlaceholders(vararg arguments: Any): String {
    // Lazy matching treats each brace pair separately, so "x/{id}/{n}" becomes "x/%s/%s".
    val formattedString = replace("\\{.*?\\}".toRegex(), "%s")
    return String.format(formattedString, *arguments)
}

fun List<String>.filterByQuery(query: String) =
    if (isEmpty()) emptyList() else filter {
        // An empty query matches every item.
        it.lowercase().contains(query.lowercase())
    }
