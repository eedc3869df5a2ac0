/*
 * These are the states of the maintenance screen: Loading until customer-support data arrives,
 * then Loaded holding that data.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.maintenance

import com.dorsafen.talrezo.multiservices.domain.customersupport.model.CustomerSupportEntity

sealed class MaintenanceUiState {
    data object Loading : MaintenanceUiState()
    data class Loaded(
        val customerSupportEntity: CustomerSupportEntity
    ) : MaintenanceUiState()
}
