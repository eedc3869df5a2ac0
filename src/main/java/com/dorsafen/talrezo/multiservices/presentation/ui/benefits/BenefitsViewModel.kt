/*
 * Keeps a benefits screen's header state and a paged list of benefit entries. The header starts as
 * Initializing and is replaced by a Data state built from the summary use case, with its amounts
 * formatted as text. Loading begins at construction, and getHeaderData can start it again. The
 * list comes from a Pager that builds a BenefitsPagingSource on demand.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.benefits

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDecimalFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.DeprecatedGetBenefitsListUseCase
import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.GetBenefitsSummaryUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The same size goes to PagingConfig and to the paging source, so each load asks for the count the
 * pager expects.
 */
private const val ITEMS_PAGE_SIZE = 20

class BenefitsViewModel @Inject constructor(
    @ConvergenceUiDecimalFormatter internal val decimalFormatter: DecimalFormat,
    private val getBenefitsListUseCase: DeprecatedGetBenefitsListUseCase,
    private val getBenefitsSummaryUseCase: GetBenefitsSummaryUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _benefitsUiStateFlow: MutableStateFlow<BenefitsUiState> =
        MutableStateFlow(BenefitsUiState.Initializing)
    val benefitsUiStateFlow: StateFlow<BenefitsUiState> = _benefitsUiStateFlow

    init {
        getHeaderData()
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope so new collectors reuse them, and the factory
     * builds a fresh source whenever the pager needs one.
     */
    val benefits: Flow<PagingData<PagingModel<DeprecatedBenefitEntity>>> = Pager(
        PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false)
    ) {
        BenefitsPagingSource(
            getBenefitsListUseCase = getBenefitsListUseCase,
            itemsPageSize = ITEMS_PAGE_SIZE
        )
    }.flow.cachedIn(viewModelScope).catch {
        // Errors from the paging flow are ignored
    }

    /**
     * Each call launches its own collector. If calls overlap, the last emission written wins.
     */
    fun getHeaderData() {
        viewModelScope.launch {
            // flowOn moves only the use case's upstream work to ioDispatcher. The map, catch and
            // collect steps run in viewModelScope's context.
            getBenefitsSummaryUseCase.execute()
                .flowOn(ioDispatcher)
                .map { model ->
                    BenefitsUiState.Data(
                        balance = decimalFormatter.format(model.currentBalance),
                        expiringVouchersCount = model.expiringVouchersCount,
                        expiringBalance = model.expiringBalance?.let { balance ->
                            decimalFormatter.format(
                                balance
                            )
                        }
                    )
                }
                .catch {
                    // The catch sits after map, so formatting errors land here too. Any failure
                    // shows a zero balance with null expiry fields.
                    emit(
                        BenefitsUiState.Data(
                            balance = decimalFormatter.format(BigDecimal.ZERO),
                            expiringVouchersCount = null,
                            expiringBalance = null
                        )
                    )
                }
                .collect {
                    updateState(it)
                }
        }
    }

    /**
     * This is the only writer of the state. An equal value does not re-emit.
     */
    internal fun updateState(newState: BenefitsUiState) {
        _benefitsUiStateFlow.value = newState
    }
}
