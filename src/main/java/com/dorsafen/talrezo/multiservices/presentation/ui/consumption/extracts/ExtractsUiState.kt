/*
 * Extracts screen state whose only variant holds the active filter configuration, where null means
 * no filters.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts

import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel

sealed class ExtractsUiState {

    data class Data(
        val filters: ExtractsFilterConfigurationModel? = null
    ) : ExtractsUiState()
}
