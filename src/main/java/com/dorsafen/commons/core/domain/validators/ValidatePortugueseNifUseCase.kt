/*
 * Validates a Portuguese NIF in three steps: it must match the regex, be nine characters long, and
 * end with the check digit computed from its first eight digits.
 */
package com.dorsafen.commons.core.domain.validators

import javax.inject.Inject
import kotlin.text.Regex

class ValidatePortugueseNifUseCase @Inject constructor() {

    fun execute(
        nif: String,
        regex: Regex = """^[125689][0-9]*$""".toRegex()
    ): Boolean {
        return validateNif(nif, regex)
    }

    private fun validateNif(nif: String, regex: Regex): Boolean {
        // A custom regex that admits non-digits makes toInt throw below.
        if (!regex.matches(nif) || nif.length != NIF_LENGTH) return false
        val checkDigit = calculateCheckDigit(nif)
        return checkDigit == nif[8].toString().toInt()
    }

    private fun calculateCheckDigit(nif: String): Int {
        var sum = 0
        for (i in 0 until NIF_LENGTH - 1) {
            val digit = nif[i].toString().toInt()
            sum += digit * (NIF_LENGTH - i)
        }

        // Weights run from 9 down to 2. For 12345678 the sum is 156 and the remainder is 2, so the
        // check digit is 9 and 123456789 passes.
        val remainder = sum % 11
        val checkDigit = 11 - remainder

        return when {
            // A remainder of 0 or 1 yields 11 or 10, and both become 0.
            checkDigit >= 10 -> 0
            else -> checkDigit
        }
    }
    companion object {
        private const val NIF_LENGTH = 9
    }
}
