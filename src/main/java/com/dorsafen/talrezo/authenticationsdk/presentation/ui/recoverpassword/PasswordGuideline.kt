/*
 * Password rule flags: by default each rule counts as unmet, yet the passwords count as matching.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword

data class PasswordGuideline(
    val isValidRange: Boolean = false,
    val containsNumber: Boolean = false,
    val containsLetter: Boolean = false,
    val passwordsMatch: Boolean = true
)
