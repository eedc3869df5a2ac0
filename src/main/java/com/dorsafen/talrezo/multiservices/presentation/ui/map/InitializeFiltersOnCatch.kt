/*
 * Logs a map filters loading error for the catch step in initialize.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import timber.log.Timber

internal class InitializeFiltersOnCatch {
    suspend operator fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
