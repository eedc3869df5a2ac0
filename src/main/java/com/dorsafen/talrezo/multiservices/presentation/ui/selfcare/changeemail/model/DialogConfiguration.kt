package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.model

/**
 * The title and message of the error dialog that the change e-mail screen shows.
 */
data class DialogConfiguration(
    val title: String,
    val message: String
)
