/*
 * Shows the confirm and dismiss buttons for the parking configuration screen through
 * CustomButtonsContent. The confirm label depends on the selected configuration type. Confirming
 * either raises the tariff info dialog flag or expands the confirmation bottom sheet in the given
 * coroutine scope. Dismissing reports the current type to onCancel and then calls onClose, in that
 * order.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.CustomButtonsContent
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BoxScope.ConfirmButtonContent(
    selectedConfigurationType: MutableState<ConfigurationType>,
    enableConfirmButton: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    openConfirmationBottomSheet: SheetState,
    onCancel: (ConfigurationType) -> Unit,
    onClose: () -> Unit,
    tariffInfoMessageDialogState: MutableState<Boolean>,
    tariffInfoMessage: String?,
) {
    // The when has no else branch, so it compiles only while it covers every ConfigurationType; a
    // new type needs its own label branch here.
    val confirmButtonText = when (selectedConfigurationType.value) {
        ConfigurationType.SHORT_DURATION -> stringResource(
            com.dorsafen.talrezo.parkingsdk.presentation.R.string.button_start
        )

        ConfigurationType.PASS_PURCHASE -> stringResource(
            com.dorsafen.talrezo.parkingsdk.presentation.R.string.button_purchase
        )
    }

    // A tariff info message is shown first; otherwise the confirmation sheet opens directly.
    val confirmAction = remember(tariffInfoMessage, this, coroutineScope, openConfirmationBottomSheet) {
        {
            if (tariffInfoMessage != null) {
                tariffInfoMessageDialogState.value = true
            } else {
                // expand() is a suspend function, so it runs in a launched coroutine rather than
                // directly in the click handler.
                coroutineScope.launch {
                    openConfirmationBottomSheet.expand()
                }
            }
            // Without this Unit, the if/else would yield Unit or a Job, typing the lambda as () ->
            // Any instead of () -> Unit.
            Unit
        }
    }

    // The key is the MutableState object, not its value, so the lambda reads the selection at
    // click time and cancels with the type shown then.
    val dismissAction = remember(onCancel, selectedConfigurationType, onClose) {
        {
            onCancel(selectedConfigurationType.value)
            onClose()
        }
    }

    CustomButtonsContent(
        confirmButtonText = confirmButtonText,
        enableConfirmButton = enableConfirmButton,
        onConfirmButtonClicked = confirmAction,
        onClose = dismissAction
    )
}
