/*
 * Reports whether the whole string, not just a substring, matches the pattern.
 */
package com.dorsafen.commons.core.domain.validators

import java.util.regex.Pattern

fun String.checkPatternMatch(pattern: Pattern): Boolean {
    return pattern.matcher(this).matches()
}
