/*
 * Checks a plate string using the regex from GetLicencePlateRegexUseCase.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase

import com.dorsafen.commons.core.domain.validators.checkPatternMatch
import java.util.regex.Pattern
import javax.inject.Inject

internal class ValidateLicencePlateUseCase @Inject constructor(
    private val getLicencePlateRegexUseCase: GetLicencePlateRegexUseCase
) {

    /**
     * For a domestic plate, the result is whatever checkPatternMatch returns for that pattern.
     */
    fun execute(isForeign: Boolean, licencePlate: String): Boolean =
        getLicencePlateRegexUseCase.execute(isForeign)?.let { regex ->
            val pattern = Pattern.compile(regex)
            licencePlate.checkPatternMatch(pattern)
        } ?: licencePlate.isNotBlank() // No pattern for foreign plates: only require a non-blank value
}
