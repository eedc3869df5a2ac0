/*
 * Models the screen as exactly one of three states: loading, loaded with data, or a failed load.
 * ScreenData holds the profile, account and service details plus the flags that gate editing. It
 * also tracks a later update's progress and error separately from the initial load, so an update
 * can fail while the loaded data stays shown.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ServiceAdhesionModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.PrimaryDigitalServiceUiModel

sealed class DigitalServicesUiState {

    data object ScreenLoading : DigitalServicesUiState()

    /**
     * isUpdating, updateError and errorData have defaults, so a new ScreenData starts with no
     * update running and no error; copy() can change them without rebuilding the other fields.
     */
    data class ScreenData(
        val profileId: String?,
        val alias: String,

        val accountSummary: AccountSummaryModel,
        val additiveStatus: AdditiveStatus,
        val servicesAdhesion: List<ServiceAdhesionModel>?,
        val contractNumber: Long?,

        val hasSecondaryProfiles: Boolean,
        val isAccountLocked: Boolean,

        val primaryDigitalServices: List<PrimaryDigitalServiceUiModel>,

        val allowEditContract: Boolean,
        val serviceTypes: List<ServiceTypeModel>,

        val aliasValidator: Validator,

        val isUpdating: Boolean = false,
        val updateError: Throwable? = null,

        val errorData: ErrorData? = null
    ) : DigitalServicesUiState()

    /**
     * Carries no error details, unlike the error fields of ScreenData, so it only signals that the
     * initial load failed.
     */
    data object ScreenLoadingError : DigitalServicesUiState()
}
