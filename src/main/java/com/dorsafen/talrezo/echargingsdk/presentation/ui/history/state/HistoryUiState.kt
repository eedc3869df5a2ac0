/*
 * Models the history screen as loading, a failed first load, or loaded data that carries a paging
 * flow, an optional LongRange filter and a flag for showing the empty-state error.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history.state

import androidx.paging.PagingData
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel.HistoryUiModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import kotlinx.coroutines.flow.Flow
import kotlin.ranges.LongRange

internal sealed class HistoryUiState {
    data object Loading : HistoryUiState()
    data object InitialLoadingError : HistoryUiState()
    data class Data(
        val items: Flow<PagingData<PagingModel<HistoryUiModel>>>,
        val filters: LongRange? = null,
        val showEmptyStateError: Boolean = false
    ) : HistoryUiState()
}
