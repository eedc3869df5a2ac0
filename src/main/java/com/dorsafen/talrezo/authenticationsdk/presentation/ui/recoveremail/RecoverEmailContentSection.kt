/*
 * Chooses the bottom bar for the current recover-email view type. INSERT_NIF and LOGIN get the
 * S-curve bar, which submits the NIF and reports its height. CREATE_ACCOUNT and JOIN get a plain
 * BottomBarButton.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp

@Composable
private fun RecoverEmailContentSection(
    viewType: RecoverEmailViewType,
    focusManager: FocusManager,
    isNifValid: Boolean,
    onContinueClick: (nif: String, foreigner: Boolean) -> Unit,
    nif: MutableState<String>,
    isForeignerNif: MutableState<Boolean>,
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onJoinClick: () -> Unit,
    bottomBarHeight: MutableState<Dp>,
) {
    when (viewType) {
        RecoverEmailViewType.INSERT_NIF, RecoverEmailViewType.LOGIN -> {
            // The NIF values are read when the button is clicked, not at composition
            val continueAction = remember(onContinueClick, nif, isForeignerNif) {
                { onContinueClick(nif.value, isForeignerNif.value) }
            }
            // Only the first Dp that the S-curve reports is stored in bottomBarHeight, and the
            // second is ignored. With no keys, the lambda is created only once.
            val heightChangeAction = remember {
                { height: Dp, _: Dp -> bottomBarHeight.value = height }
            }
            BottomBarSCurve(
                viewType = viewType,
                focusManager = focusManager,
                enabled = isNifValid,
                onInsertNifClick = continueAction,
                onLoginClick = onLoginClick,
                heightOnSCurveGloballyPositioned = heightChangeAction
            )
        }

        // These types get no focus manager or continue action; only the create-account and join
        // callbacks reach the button.
        RecoverEmailViewType.CREATE_ACCOUNT, RecoverEmailViewType.JOIN -> {
            BottomBarButton(
                viewType = viewType,
                enabled = isNifValid,
                onCreateAccountClick = onCreateAccountClick,
                onJoinClick = onJoinClick,
            )
        }
    }
}
