/*
 * Describes an error to show; it is a dialog by default and may omit the dismiss button.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.mapper

data class ErrorData(
    val type: ErrorType = ErrorType.DIALOG,
    val title: String,
    val message: String,
    val confirmButton: String,
    val dismissButton: String? = null
)
