/*
 * Failure kinds a password change can report, with NONE meaning no error.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword

enum class ChangePasswordErrorType{
    CURRENT_PASSWORD_ERROR,
    SAME_PASSWORD_ERROR,
    BLOCKED_ACCOUNT_ERROR,
    UNKNOWN,
    NONE
}
