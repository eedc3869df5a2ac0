/*
 * Expands the sheet; suspending, so it must run inside a coroutine.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail

import androidx.compose.material3.SheetState

internal suspend fun SheetState.expandRewriteNewEmailSheet() {
    expand()
}
