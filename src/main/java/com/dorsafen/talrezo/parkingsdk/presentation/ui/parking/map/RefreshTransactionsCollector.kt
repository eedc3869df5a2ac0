/*
 * Watches parking-helper eligibility for one transaction, fixed when the collector is created.
 * Each eligible value waits for a delay from the view model and then opens the feedback bottom
 * sheet for that transaction. Values that are not eligible are dropped without changing state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.openFeedbackBottomSheet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class RefreshTransactionsCollector(
    private val viewModel: ParkingMapViewModel,
    private val transaction: ParkingTransactionModel
) : FlowCollector<ParkingHelperEligibilityType> {
    override suspend fun emit(value: ParkingHelperEligibilityType) {
        if (value.isEligible()) {
            // The collector suspends for the delay, so upstream emissions wait. A zero or negative
            // delay returns at once.
            delay(viewModel.getFeedbackDelayUseCase.execute())
            // currentState is read after the delay, so the sheet is opened on top of whatever
            // state exists at that moment.
            viewModel.updateState(viewModel.currentState.openFeedbackBottomSheet(transaction))
        }
    }
}

internal fun ParkingMapViewModel.parkingHelperEligibilityCollector(transaction: ParkingTransactionModel): FlowCollector<ParkingHelperEligibilityType> =
    RefreshTransactionsCollector(this, transaction)
