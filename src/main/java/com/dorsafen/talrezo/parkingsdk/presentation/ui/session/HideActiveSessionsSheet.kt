/*
 * Hides the sheet by suspending on SheetState.hide, so callers need a coroutine.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import androidx.compose.material3.SheetState

private suspend fun SheetState.hideActiveSessionsSheet() = hide()
