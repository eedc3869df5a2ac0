/*
 * Holds the display name, email and optional phone number for settings.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings

data class UserInfo(
    val name: String,
    val email: String,
    val phoneNumber: String?
)
