package com.dorsafen.talrezo.parkingsdk

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterTransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionHistoryModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ClearTransactionChangeCountUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetLicensePlatesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingHistoryUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiModule
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.ParkingHistoryFilterUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.ParkingHistoryFilterViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.model.TransactionTypeFilterUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.history.ParkingHistoryViewModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkingHistoryTest {
    private val graph = ParkingGraph().apply { signIn() }
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun close() {
        scope.cancel()
        graph.close()
    }

    private object SameItem : DiffUtil.ItemCallback<PagingModel<ParkingTransactionHistoryModel>>() {
        override fun areItemsTheSame(old: PagingModel<ParkingTransactionHistoryModel>, new: PagingModel<ParkingTransactionHistoryModel>) = old == new
        override fun areContentsTheSame(old: PagingModel<ParkingTransactionHistoryModel>, new: PagingModel<ParkingTransactionHistoryModel>) = old == new
    }

    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }

    @Test
    fun pagesTheHistoryAndFiltersIt() {
        val viewModel = ParkingHistoryViewModel(
            GetParkingHistoryUseCase(graph.historyRepository, graph.io),
            ClearTransactionChangeCountUseCase(graph.transactionRepository, graph.io),
            graph.dateTimeFormatter, ParkingUiModule.provideParkingAmountDecimalFormat()
        )
        // The list screen's paging items, as the lazy list holds them.
        val differ = AsyncPagingDataDiffer(SameItem, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        val items = MutableStateFlow<List<ParkingTransactionHistoryModel>>(emptyList())
        scope.launch { viewModel.historyPagingModel.collectLatest { differ.submitData(it) } }
        scope.launch { differ.loadStateFlow.collect { items.value = differ.snapshot().items.map { it.item } } }

        val all = items.await { it.size == 2 }
        assertEquals(listOf(TransactionType.SESSION, TransactionType.PASS), all.map { it.transactionType })
        assertEquals(listOf("AA-00-AA", "BB-11-BB"), all.map { it.licensePlate })

        val filter = ParkingHistoryFilterViewModel(
            GetLicensePlatesUseCase(graph.io, graph.transactionRepository), TransactionTypeFilterUiMapper(), graph.dateTimeFormatter
        )
        val plates = filter.historyFilterUiState.await { (it as ParkingHistoryFilterUiState.Data).vehicles.isNotEmpty() }
        assertEquals(listOf("AA-00-AA", "BB-11-BB"), (plates as ParkingHistoryFilterUiState.Data).vehicles)

        viewModel.applyFilters(FilterConfigurationModel(licensePlate = "BB-11-BB", filterTransactionType = FilterTransactionType.PASS))
        differ.refresh()

        val filtered = items.await { it.size == 1 }
        assertEquals("BB-11-BB", filtered.single().licensePlate)
        assertEquals(TransactionType.PASS, filtered.single().transactionType)
    }
}
