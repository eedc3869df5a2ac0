/*
 * Draws the balance summary and a help button in a column that reports its measured height into
 * caller-owned state. Below that it shows a peeking bottom sheet holding either the paged movement
 * list or an empty state. The empty-state check reads the paging load states, and it decides both
 * what the sheet shows and its drag behaviour.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceModel
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.peek
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.DragType
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.expandable
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import java.util.Date

@Composable
internal fun BalancesSheetContent(
    movements: LazyPagingItems<PagingModel<BalanceModel>>,
    peek: Float,
    contentHeight: MutableState<Dp>,
    onFormatDate: (date: Date) -> String,
    onFormatAmount: (amount: Double) -> String
) {
    Column(
        modifier = Modifier
            .heightOnGloballyPositioned {
                // Writes the measured column height into state shared with the caller, so the
                // caller can size things around this content.
                contentHeight.value = it
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BalanceContent(
            onFormatDate = onFormatDate,
            onFormatAmount = onFormatAmount
        )

        TalreZoBalanceHelpButton()
    }

    // The empty state needs all three conditions: refresh has finished without error, append
    // reports the end, and no items are present. While data is loading or after a refresh error,
    // the list is shown instead.
    val showEmptyState = movements.loadState.refresh is LoadState.NotLoading &&
            movements.loadState.append.endOfPaginationReached &&
            movements.itemCount == 0

    CustomBottomSheet.peek(
        theme = BottomSheetTheme.expandable.copy(
            dragType = if (showEmptyState) {
                DragType.default
            } else {
                DragType.expandable
            },
            sheetShadowElevation = TalreZoTheme.elevations.shadowLevel3
        ),
        modifier = Modifier
            .navigationBarsPadding(),
        peekHeight = peek.dp
    ) {
        if (showEmptyState) {
            // Reuses the same emptiness flag, so the sheet's content matches the drag type chosen
            // above.
            ShowMovementsEmptyState()
        } else {
            PagingList(
                items = movements,
                onFormatDate = onFormatDate,
                onFormatAmount = onFormatAmount
            )
        }
    }
}
