/*
 * Declares a composable that is callable only inside a Column's scope; its body emits no content.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.MapScreenScaffoldColumnContent() {

}
