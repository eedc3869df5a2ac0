/*
 * Carries one user-facing error: display type, title, message and button labels, with an optional
 * second button.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper

data class ErrorData(
    val type: ErrorType = ErrorType.DIALOG,
    val title: String,
    val message: String,
    val confirmButton: String,
    val dismissButton: String? = null
)
