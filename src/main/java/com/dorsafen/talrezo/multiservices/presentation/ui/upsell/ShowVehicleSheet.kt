/*
 * Wraps a bottom sheet state in a suspending function object; invoking it suspends until the
 * vehicle sheet is shown.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowVehicleSheet(private val selectVehicleSheetState: SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        selectVehicleSheetState.show()
    }
}
