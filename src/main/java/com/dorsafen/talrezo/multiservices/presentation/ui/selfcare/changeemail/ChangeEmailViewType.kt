/*
 * Names two screen steps: entering a new email, then verifying it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail

enum class ChangeEmailViewType {
    INSERT_NEW_EMAIL,
    EMAIL_VERIFICATION
}
