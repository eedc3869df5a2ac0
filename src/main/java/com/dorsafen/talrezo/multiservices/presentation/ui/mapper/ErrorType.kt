/*
 * Chooses how an ErrorData is presented: as a snack bar or a dialog.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.mapper

enum class ErrorType {
    SNACK_BAR, DIALOG
}
