/*
 * Picks a sheet drag handle icon: Default always uses its icon, Expandable switches on sheet
 * value, and any other drag type yields null.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.extension

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.DragType

@OptIn(ExperimentalMaterial3Api::class)
fun DragType.handle(value: SheetValue) = when (this) {
    is DragType.Default -> icon
    is DragType.Expandable -> when {
        // Only Expanded picks expandedIcon; every other sheet value falls to retractedIcon.
        value == SheetValue.Expanded -> expandedIcon
        else -> retractedIcon
    }
    else -> null
}
