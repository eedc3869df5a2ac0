/*
 * Contract for mapping any Throwable to an error message string that can be displayed.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.error

interface IErrorMessageHandler {
    fun handleErrorMessage(throwable: Throwable): String
}
