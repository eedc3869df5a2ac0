/*
 * Shows ActionBottomSheetContent inside a Material 3 Surface with fixed Portuguese text, trash and
 * close icons of size24, and AlertBottomSheetTheme.default, so the sheet content can be rendered
 * on its own.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.theme.AlertBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.theme.default

@Composable
fun ActionBottomSheetSurface() {
    Surface {
        ActionBottomSheetContent(
            message = "Tem a certeza que deseja eliminar este veículo?",
            confirmIcon = TalreZoTheme.icons.trash.size24,
            confirmText = "Terminar",
            cancelIcon = TalreZoTheme.icons.close.size24,
            cancelText = "Cancelar",
            onConfirm = { },
            onCancel = { },
            theme = AlertBottomSheetTheme.default,
        )
    }
}
