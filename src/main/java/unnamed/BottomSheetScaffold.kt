/*
 * Maps a DragType and the sheet's current value to the composable drag handle to draw, or null for
 * other drag types.
 */
package unnamed

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.DragType

private fun DragType.handle(value: SheetValue): @Composable (() -> Unit)? {
    when (this) {
        is DragType.Default -> return this.icon
        is DragType.Expandable -> {
            // Any state other than Expanded, such as PartiallyExpanded or Hidden, shows
            // retractedIcon.
            return when (value) {
                SheetValue.Expanded -> expandedIcon
                else -> retractedIcon
            }
        }
        else -> return null
    }
}
