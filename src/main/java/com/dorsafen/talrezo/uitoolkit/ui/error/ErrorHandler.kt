/*
 * Declares a contract that either turns a throwable into composable error content or handles the
 * throwable directly.
 */
package com.dorsafen.talrezo.uitoolkit.ui.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ErrorHandler {

    /**
     * Returns the content instead of composing it, so the caller chooses where it is placed.
     */
    fun showGenericError(
        modifier: Modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        throwable: Throwable,
        onClose: () -> Unit
    ): @Composable () -> Unit

    fun handleGenericError(throwable: Throwable, shouldRetry: Boolean = false)
}
