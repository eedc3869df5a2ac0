/*
 * Describes the service details states as a closed hierarchy: initial loading, loaded Data,
 * reactivation success and initial error. Data holds the service, the quick-access list, one
 * selected entry, optional tariff options, an optional error and two progress flags.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.model.TariffOptions
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ServiceTypeData
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData

sealed class ServiceDetailsUiState {
    data object InitialLoading : ServiceDetailsUiState()

    /**
     * By default there is no error and neither flag is set, so a newly built Data shows no error
     * and no progress.
     */
    data class Data(
        val serviceData: ServiceTypeData,
        val quickAccessList: List<QuickAccessEntity>,
        val quickAccess: QuickAccessEntity,
        val tariffOptions: TariffOptions?,
        val errorData: ErrorData? = null,
        val isUpdating: Boolean = false,
        val isValidating: Boolean = false,
    ) : ServiceDetailsUiState()

    data object ReActivateSuccess : ServiceDetailsUiState()

    data object InitialError : ServiceDetailsUiState()
}
