/*
 * Shows a Material 3 bottom sheet scaffold while a caller-owned boolean state is true. The sheet's
 * peek height is measured from the optional peek content. One effect watches the sheet: when the
 * user hides it, the effect clears that same flag and calls onDismissRequest. The other effect
 * moves the sheet to expanded, partially expanded or hidden whenever the flag or the measured peek
 * height changes.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.extension.handle
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme

@ExperimentalMaterial3Api
@Composable
fun CustomBottomSheetScaffold(
    modifier: Modifier = Modifier,
    theme: BottomSheetTheme,
    showBottomSheet: MutableState<Boolean>,
    peekContent: (@Composable () -> Unit)?,
    content: (@Composable ColumnScope.() -> Unit)?,
    onDismissRequest: () -> Unit
) {
    val density = LocalDensity.current
    // The default peek height is truncated to whole dp here and turned back into dp below, so any
    // fractional part is dropped.
    val defaultPeekHeight = BottomSheetDefaults.SheetPeekHeight.value.toInt()

    // The sheet starts Hidden with skipHiddenState false, so hide() and the visibility watcher
    // below can reach the Hidden value.
    val sheetState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            skipHiddenState = false
        )
    )

    // The handle is first computed for the initial Hidden value. After that only the collector in
    // the first effect updates it, since remember has no key.
    var dragHandle by remember {
        mutableStateOf(theme.dragType.handle(sheetState.bottomSheetState.currentValue))
    }

    // Peek height starts at 0 dp and is a key of the second effect, so each new measurement
    // re-runs the expand logic.
    val peekHeight = remember { mutableStateOf(0.dp) }

    if (showBottomSheet.value) {
        BottomSheetScaffold(
            sheetContent = {
                peekContent?.let {
                    Box(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                // Peek height follows the measured peek content plus the default peek height
                                peekHeight.value =
                                    with(density) {
                                        // For example, a peek content 300 px tall at density 2
                                        // gives 150 dp, plus the default peek height.
                                        coordinates.size.height.toDp() + defaultPeekHeight.dp
                                    }
                            }
                    ) {
                        peekContent()
                    }
                }
                content?.let {
                    content()
                }
            },
            modifier = modifier,
            scaffoldState = sheetState,
            sheetPeekHeight = peekHeight.value,
            sheetShape = RoundedCornerShape(
                topStart = TalreZoTheme.spacingDimensions.spacingLevel05,
                topEnd = TalreZoTheme.spacingDimensions.spacingLevel05
            ),
            sheetContainerColor = theme.sheetContainerColor,
            sheetShadowElevation = theme.sheetShadowElevation,
            sheetDragHandle = dragHandle,
            sheetSwipeEnabled = theme.sheetSwipeEnabled,
            content = {}
        )
    }

    // Keyed on Unit, so this runs once while the composable stays in composition; drop(1) skips
    // the visibility value read at start.
    LaunchedEffect(Unit) {
        // Launched apart, so the drag handle collector below also runs.
        snapshotFlow { sheetState.bottomSheetState.isVisible }.drop(1).onEach { state ->
            if (!state && sheetState.bottomSheetState.targetValue == SheetValue.Hidden) {
                // The reset only happens when the sheet is invisible and settling to Hidden, so
                // the next opening measures the peek content afresh.
                peekHeight.value = 0.dp
                // Clearing the shared flag removes the scaffold from composition and re-runs the
                // second effect with false.
                showBottomSheet.value = false
                onDismissRequest()
            }
        }.launchIn(this)

        // This collect suspends until the effect ends, which is why the visibility watcher was
        // started before it with launchIn.
        snapshotFlow { sheetState.bottomSheetState.currentValue }.collect { currentState ->
            dragHandle = theme.dragType.handle(currentState)
        }
    }

    LaunchedEffect(showBottomSheet.value, peekHeight.value) {
        if (showBottomSheet.value) {
            // With peek content only, the sheet fully expands. With both slots it partially
            // expands to the peek height. With no peek content it fully expands.
            if (peekContent != null) {
                if (content == null) {
                    sheetState.bottomSheetState.expand()
                } else {
                    sheetState.bottomSheetState.partialExpand()
                }
            } else {
                sheetState.bottomSheetState.expand()
            }
        } else {
            // This also runs after the watcher above cleared the flag on dismissal.
            sheetState.bottomSheetState.hide()
        }
    }
}
