/*
 * Composable that emits nothing, passed by the demo as sheet content.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal

import androidx.compose.runtime.Composable

internal val EmptyBottomSheetContent: @Composable () -> Unit = {

}
