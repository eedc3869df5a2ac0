/*
 * Matches a whole string against a regex. It takes either a compiled Regex or a pattern string,
 * which is recompiled on each call.
 */
package com.dorsafen.commons.core.domain.validators

import javax.inject.Inject
import kotlin.text.Regex

class ValidateRegexUseCase @Inject constructor() {
    fun execute(regex: Regex, string: String): Boolean {
        return regex.matches(string)
    }
    fun execute(regex: String, string: String): Boolean {
        return regex.toRegex().matches(string)
    }
}
