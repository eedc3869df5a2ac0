/*
 * Injectable wrapper that calls checkPatternMatch, so the entire string must match the compiled
 * pattern.
 */
package com.dorsafen.commons.core.domain.validators

import java.util.regex.Pattern
import javax.inject.Inject

class ValidatePatternUseCase @Inject constructor() {
    fun execute(pattern: Pattern, string: String): Boolean {
        return string.checkPatternMatch(pattern)
    }
}
