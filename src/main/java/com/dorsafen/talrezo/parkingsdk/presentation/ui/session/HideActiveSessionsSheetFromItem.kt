/*
 * Like the sheet-level helper, this suspends on SheetState.hide and needs a coroutine.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import androidx.compose.material3.SheetState

private suspend fun SheetState.hideActiveSessionsSheetFromItem() = hide()
