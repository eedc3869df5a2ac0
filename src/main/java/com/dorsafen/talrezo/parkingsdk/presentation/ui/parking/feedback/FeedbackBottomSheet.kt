package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal

import kotlinx.coroutines.launch

/**
 * Composable function to display the feedback flow to parking transactions
 *
 * @param modifier A [Modifier] for customizing the layout or appearance of the [FeedbackBottomSheet]
 * @param viewModel The [FeedbackViewModel] used for managing the data of the feedback flow
 * @param polygonId An ID to identify the polygon associated with the parking location.
 * @param transaction A [ParkingTransactionModel] representing the parking transaction that needs feedback.
 * @param sheetState The [SheetState] to manage the state (expanded, collapsed, etc.) of the bottom sheet.
 * @param onWebViewNavigation A function to handle navigation to a web view.
 * @param onError A function invoked after the bottom sheet is hidden on an error.
 * @param onDismiss A function to handle actions when the bottom sheet is dismissed.
 */

@Composable
internal fun FeedbackBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: FeedbackViewModel = hiltViewModel(),
    polygonId: String?,
    transaction: ParkingTransactionModel?,
    sheetState: SheetState,
    onWebViewNavigation: (title: String, endpoint: String) -> Unit,
    onError: () -> Unit,
    onDismiss: (ParkingTransactionModel) -> Unit
) {

    // Both values are needed by every feedback submission below, so nothing is shown while either
    // is null.
    if (transaction == null || polygonId == null) return

    // Until the first emission the state is Content, so an early dismiss still records
    // NO_FEEDBACK.
    val uiState by viewModel
        .feedbackUiState
        .collectAsState(FeedbackUiState.Content())

    val scope = rememberCoroutineScope()

    CustomBottomSheet.modal(
        modifier = modifier,
        scope = scope,
        sheetState = sheetState,
        onDismiss = remember(uiState, viewModel, transaction, polygonId, onDismiss) {
            {
                // uiState is a remember key, so this check sees the current state. Only in Content
                // is a dismiss recorded as NO_FEEDBACK.
                if(uiState is FeedbackUiState.Content)
                    viewModel.submitParkingFeedback(transaction, polygonId, EvaluationType.NO_FEEDBACK)
                // Every exit path resets the view model before the caller's dismiss callback runs.
                viewModel.resetState()
                onDismiss.invoke(transaction)
            }
        }
    ) {
        FeedbackBottomSheetContent(
            state = uiState,
            onWebViewNavigation = remember(viewModel, onDismiss, transaction, onWebViewNavigation) {
                { title: String, endpoint: String ->
                    viewModel.resetState()
                    // Leaving for the web view dismisses the sheet without submitting any
                    // feedback.
                    onDismiss.invoke(transaction)
                    onWebViewNavigation.invoke(title, endpoint)
                }
            },
            onSubmit = remember(viewModel, transaction, polygonId) {
                {
                        // A null choice is still submitted, as NO_FEEDBACK.
                        type: EvaluationType? -> viewModel
                    .submitParkingFeedback(transaction, polygonId, type ?: EvaluationType.NO_FEEDBACK)
                }
            },
            onError = remember(viewModel, sheetState, scope, onError) {
                {
                    viewModel.resetState()
                    // hide() suspends, so onError runs only after the sheet has finished hiding.
                    scope.launch {
                        sheetState.hide()
                        onError()
                    }
                }
            },
            onClose = remember(viewModel, transaction, polygonId, onDismiss) {
                { hasSubmitFeedback: Boolean ->
                    if(!hasSubmitFeedback) {
                        // Closing the dialog without a choice still records NO_FEEDBACK for this
                        // transaction.
                        viewModel.submitParkingFeedback(transaction, polygonId, EvaluationType.NO_FEEDBACK)
                    }
                    viewModel.resetState()
                    onDismiss.invoke(transaction)
                }
            }
        )
    }
}
