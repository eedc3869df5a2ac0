/*
 * Names the two ways an ErrorData can be shown: snack bar or dialog.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper

enum class ErrorType {
    SNACK_BAR,
    DIALOG
}
