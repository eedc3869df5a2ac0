/*
 * Supplies a fixed 500 dp height as a shared default style value.
 */
package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.ui.unit.dp

object DefaultDatePickerStyles {
    val height = 500.dp
}
