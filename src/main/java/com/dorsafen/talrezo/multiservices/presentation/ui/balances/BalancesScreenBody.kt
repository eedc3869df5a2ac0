/*
 * Picks what the balances screen shows from the current UI state. Initializing renders nothing.
 * Data renders BalancesContent with the paged movements, the bottom bar height converted to dp,
 * and formatting callbacks.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import java.util.Date

@Composable
internal fun BalancesScreenBody(
    uiState: State<BalancesUiState>,
    bottomNavigationBarHeight: Float,
    movements: LazyPagingItems<PagingModel<BalanceModel>>,
    viewModel: BalancesViewModel,
    onCloseScreen: () -> Unit
) {
    when (uiState.value) {
        is BalancesUiState.Initializing -> {

        }

        is BalancesUiState.Data -> {
            // These lambdas forward to the view model, so child composables get plain formatting
            // functions and don't depend on the view model.
            val onFormatDate: (date: Date) -> String = {
                viewModel.formatDate(it)
            }

            val onFormatAmount: (amount: Double) -> String = {
                viewModel.formatAmount(it)
            }

            BalancesContent(
                bottomBarHeight = bottomNavigationBarHeight.dp,
                items = movements,
                onFormatDate = onFormatDate,
                onFormatAmount = onFormatAmount,
                onCloseScreen = onCloseScreen
            )
        }
    }
}
