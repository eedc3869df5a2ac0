/*
 * Holds one flag per password rule, all false by default, and combines them into two derived
 * checks.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword

data class PasswordGuideline(
    val oldPasswordIsNotEmpty: Boolean = false,
    val newPasswordIsNotEmpty: Boolean = false,
    val confirmNewPasswordIsNotEmpty: Boolean = false,
    val isMinimumValidChars: Boolean = false,
    val containsNumber: Boolean = false,
    val containsLetter: Boolean = false,
    val passwordsMatch: Boolean = false
) {
    /**
     * The new and confirm emptiness flags are not checked here, so with only newPasswordIsNotEmpty
     * false this is still true.
     */
    val isValid: Boolean
        get() = oldPasswordIsNotEmpty &&
                isMinimumValidChars &&
                containsNumber &&
                containsLetter &&
                passwordsMatch

    /**
     * passwordsMatch is left out, so this can be true before the confirmation matches.
     */
    val isNewPasswordValid: Boolean
        get() = newPasswordIsNotEmpty &&
                isMinimumValidChars &&
                containsNumber &&
                containsLetter
}
