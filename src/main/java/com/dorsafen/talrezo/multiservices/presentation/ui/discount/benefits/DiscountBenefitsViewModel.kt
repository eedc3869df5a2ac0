/*
 * Builds the discount benefits screen state by combining the account summary and the benefits
 * vouchers, exposed as a read-only StateFlow that starts as Loading. loadInformation starts
 * collection in viewModelScope, and each combined result replaces the state with Data. A failure
 * ends the flow with UpdateRequired for a 404 NetworkException, or with Error for anything else.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.GetBenefitsVouchersUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DiscountBenefitsViewModel @Inject constructor(
    private val getBenefitsVouchersUseCase: GetBenefitsVouchersUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase
) : ViewModel() {

    private val _discountBenefitsUiState =
        MutableStateFlow<DiscountBenefitsUiState>(DiscountBenefitsUiState.Loading)
    val discountBenefitsUiState = _discountBenefitsUiState.asStateFlow()

    private val currentState: DiscountBenefitsUiState
        get() = _discountBenefitsUiState.value

    private fun updateState(newState: DiscountBenefitsUiState) {
        _discountBenefitsUiState.value = newState
    }

    fun loadInformation() {
        viewModelScope.launch {
            // combine emits nothing until both flows have emitted once, then emits again with the
            // latest pair whenever either one emits; a null tin becomes an empty string.
            combine(
                getAccountSummaryUseCase.execute(CacheMode.CACHE_MODE),
                getBenefitsVouchersUseCase.execute()
            ) { accountSummary, benefitsVouchers ->
                DiscountBenefitsUiState.Data(
                    accountSummary.tin.orEmpty(),
                    benefitsVouchers.code
                )
            }
                .catch { e ->
                    if (e is NetworkException && e.code == 404) {
                        updateState(DiscountBenefitsUiState.UpdateRequired)
                        // Returning here stops a 404 from being overwritten with Error; after
                        // catch the flow is finished, so no further Data arrives.
                        return@catch
                    }

                    updateState(DiscountBenefitsUiState.Error)
                }
                .collect { data ->
                    updateState(data)
                }
        }
    }
}
