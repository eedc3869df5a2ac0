/*
 * UI state for the account view, as a closed set of three cases: one data case that gathers all
 * loaded account details, and two cases that carry nothing. Every field of the data case has a
 * default, so it can be built from a single piece of data and then filled in step by step with
 * copy.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.account

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity

sealed class AccountUiState {

    /**
     * Null or false until some update sets a field, so the view must handle a partly filled
     * instance.
     */
    data class AccountData(
        val isLocked: Boolean = false,
        val userEntity: UserEntity? = null,
        val isClient: Boolean = false,
        val accountSummary: AccountSummaryModel? = null,
        val secondaryProfileId: String? = null,
        val digitalServices: Map<Int, ServiceStatus>? = null,
        val secondaryAccounts: List<SecondaryAccountSummaryModel>? = null,
        val singleModalityId: String? = null,
        val hasMoreSecondaryAccounts: Boolean = false,
        val hasPrimaryProfile: Boolean = false,
        val hasSecondaryProfiles: Boolean = false,
        val hasMultipleProfiles: Boolean = false,
        val showSnackBarError: Boolean = false
    ) : AccountUiState()

    /**
     * Holds no fields, so moving to it drops any data loaded before.
     */
    data object Error : AccountUiState()

    /**
     * Also empty; it replaces the data case in the same way.
     */
    data object Logout : AccountUiState()
}
