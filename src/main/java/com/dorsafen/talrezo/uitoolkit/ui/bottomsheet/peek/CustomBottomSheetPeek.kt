/*
 * Shows a Material3 bottom sheet scaffold with an empty body, whose sheet state refuses every move
 * to Hidden. Its drag handle sits in local state. The state is seeded once, then a coroutine
 * replaces it each time the sheet value changes, which recomposes the scaffold with the new
 * handle.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.peek

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.extension.handle
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.default

/**
 * A bottom sheet scaffold that uses a custom shape with rounded top corners taken from the
 * theme spacing, and cannot be hidden.
 * */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheetPeek(
    modifier: Modifier = Modifier,
    theme: BottomSheetTheme = BottomSheetTheme.default,
    peekHeight: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The veto lambda rejects every change to Hidden, so swipes or calls that would hide the sheet
    // are refused.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            confirmValueChange = { it != SheetValue.Hidden }
        )
    )

    // This remember has no keys, so the value is computed once; later updates come only from the
    // collector below.
    var dragHandle by remember {
        mutableStateOf(theme.dragType.handle(scaffoldState.bottomSheetState.currentValue))
    }

    // Keep the drag handle in sync with the current sheet value.
    LaunchedEffect(scaffoldState.bottomSheetState) {
        // The effect is keyed on the sheet state, so it keeps running across recompositions.
        // snapshotFlow emits only when currentValue changes: settling from PartiallyExpanded to
        // Expanded emits Expanded once, and the handle is rebuilt for it.
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }
            .collect {
                dragHandle = theme.dragType.handle(it)
            }
    }

    // Top corners take spacingLevel05 and bottom corners stay square; the trailing lambda is the
    // empty body.
    BottomSheetScaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = peekHeight,
        sheetShape = RoundedCornerShape(
            topStart = TalreZoTheme.spacingDimensions.spacingLevel05,
            topEnd = TalreZoTheme.spacingDimensions.spacingLevel05
        ),
        sheetContainerColor = theme.sheetContainerColor,
        sheetShadowElevation = theme.sheetShadowElevation,
        sheetDragHandle = dragHandle,
        sheetSwipeEnabled = theme.sheetSwipeEnabled,
        sheetContent = content
    ) {}
}
