package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

// Standard Material drag handle for the default drag type.
internal val defaultDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

// Shown while the sheet is expanded.
internal val expandedDragIcon: @Composable () -> Unit = {
    Icon(TalreZoTheme.icons.chevronDown.size24, contentDescription = null)
}

// Shown while the sheet is retracted.
internal val retractedDragIcon: @Composable () -> Unit = {
    Icon(TalreZoTheme.icons.chevronUp.size24, contentDescription = null)
}
