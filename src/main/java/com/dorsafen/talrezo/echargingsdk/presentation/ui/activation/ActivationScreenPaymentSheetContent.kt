/*
 * Renders the payment-method bottom sheet from the activation state. On a selection, it sends the
 * method's reference to the view model as the direct debit. It then writes the masked and raw IBAN
 * into MutableState holders owned by the caller, so the screen shows them on its next
 * recomposition. Last, it hides the sheet in the given coroutine scope.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.state.ActivationUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActivationScreenPaymentSheetContent(
    private val immutableState: ActivationUiState,
    private val viewModel: ActivationViewModel,
    private val maskedIbanState: MutableState<String>,
    private val ibanState: MutableState<String>,
    private val scope: CoroutineScope,
    private val choosePaymentMethodBottomSheetState: SheetState,
) {

    @Composable
    operator fun invoke() {
        // The state must be ActivationUiState.Data, or the cast throws. The current method's
        // reference lets the sheet mark it.
        ChoosePaymentMethodBottomSheetContent(
            (immutableState as ActivationUiState.Data).paymentMethod?.reference,
            immutableState.paymentMethods,
            ::onPaymentMethodSelected
        )
    }

    private fun onPaymentMethodSelected(paymentMethod: PaymentMethodModel, maskedIban: String) {
        viewModel.updateDirectDebit(paymentMethod.reference)
        maskedIbanState.value = maskedIban
        // A null iban is stored as an empty string, so ibanState never holds null.
        ibanState.value = paymentMethod.iban.orEmpty()
        scope.launch {
            choosePaymentMethodBottomSheetState.hide()
        }
    }
}
