/*
 * Renders the contract-choosing bottom sheet from the current activation state and sends the
 * selection back. The chosen contract goes to the view model first, and then the sheet is hidden
 * in the caller's coroutine scope.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.ActivationUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActivationScreenContractSheetContent(
    private val immutableState: ActivationUiState,
    private val viewModel: ActivationViewModel,
    private val scope: CoroutineScope,
    private val chooseContractBottomSheetState: SheetState,
) {

    @Composable
    operator fun invoke() {
        // The state must be ActivationUiState.Data, or the cast throws ClassCastException. The
        // current contractId marks the selected entry.
        ChooseContractBottomSheetContent(
            (immutableState as ActivationUiState.Data).contract?.contractId,
            immutableState.contracts,
            ::onContractSelected
        )
    }

    private fun onContractSelected(contract: ContractModel) {
        viewModel.updateContract(contract)
        // hide() suspends while the sheet animates away, so it runs in a launched coroutine after
        // the view model has the new contract.
        scope.launch {
            chooseContractBottomSheetState.hide()
        }
    }
}
