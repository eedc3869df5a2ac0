/*
 * Shows a Material 3 modal bottom sheet only while a caller-owned SheetState is visible, and
 * applies the theme's colors, the insets and an optional drag handle. A second, locally remembered
 * sheet state drives the sheet on screen. The shouldDismiss flag controls swipe-to-hide, back
 * press and the handle together. Dismissing hides the caller's state in the given scope and then
 * calls the caller's callback.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.extension.handle
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.default
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CustomBottomSheet(
    modifier: Modifier = Modifier,
    scope: CoroutineScope,
    insets: WindowInsets = BottomSheetDefaults.windowInsets,
    theme: BottomSheetTheme = BottomSheetTheme.default,
    openBottomSheetState: SheetState,
    dragHandle: @Composable ((SheetValue) -> Unit)? = { sheetValue ->
        theme.dragType.handle(
            sheetValue
        )?.invoke()
    },
    shouldDismiss: Boolean = true,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The caller's state acts as the on/off switch, so the inner sheet state is created again each
    // time the sheet re-enters composition.
    if (openBottomSheetState.isVisible) {
        val bottomSheetModifier = modifier
            .statusBarsPadding()

        // Only moves to Hidden are vetoed, and only when shouldDismiss is false; for example, with
        // false, Expanded to PartiallyExpanded passes but Expanded to Hidden is refused.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = theme.skipPartiallyExpanded,
            confirmValueChange = remember(shouldDismiss) {
                { sheetValue ->
                    shouldDismiss || sheetValue != SheetValue.Hidden
                }
            }
        )

        // Keyed on its three inputs, so ModalBottomSheet receives the same lambda across
        // recompositions until one of them changes.
        val dismissAction = remember(scope, openBottomSheetState, onDismissRequest) {
            {
                dismissBottomSheet(
                    scope, onDismissRequest, openBottomSheetState
                )
            }
        }

        ModalBottomSheet(
            onDismissRequest = dismissAction,
            modifier = bottomSheetModifier,
            sheetState = sheetState,
            containerColor = theme.sheetContainerColor,
            scrimColor = theme.scrimColor,
            dragHandle = {
                // The drag handle is only shown when the sheet can be dismissed
                if (shouldDismiss) {
                    // The handle is driven by the caller's state value, not by the inner
                    // sheetState.
                    dragHandle?.invoke(openBottomSheetState.currentValue)
                }
            },
            contentWindowInsets = { insets },
            properties = ModalBottomSheetDefaults.properties(
                shouldDismissOnBackPress = shouldDismiss
            ),
        ) {
            content()
        }
    }
}

private fun dismissBottomSheet(
    scope: CoroutineScope,
    onDismissRequest: () -> Unit,
    state: SheetState
) {
    // hide runs asynchronously, so onDismissRequest fires at once without waiting for the hide
    // animation.
    scope.launch {
        state.hide()
    }
    onDismissRequest()
}

/**
 * A newly remembered modal state starts Hidden, so this preview renders no sheet.
 */
@Preview(showBackground = true)
@Composable
private fun ParkingConfigurationPreview() {
    TalreZoTheme {
        CustomBottomSheet(
            scope = rememberCoroutineScope(),
            openBottomSheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = false
            ),
            onDismissRequest = {}
        ) {

        }
    }
}
