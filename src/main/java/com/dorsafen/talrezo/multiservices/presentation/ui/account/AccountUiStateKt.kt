/*
 * Each function applies one partial update to an AccountUiState and returns a new state, leaving
 * the receiver unchanged. From AccountData, copy keeps every field the update does not touch. From
 * Error or Logout, the update starts a fresh AccountData with only its own fields set. The data
 * updates touch separate fields, so once all have run, their order does not change the result. The
 * snackbar setter is the exception: it never creates data.
 */
@file:JvmName("AccountUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.account

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity

fun AccountUiState.setUserEntity(
    userEntity: UserEntity?,
    isClient: Boolean
): AccountUiState {
    // Example: from Logout, this yields AccountData with only userEntity and isClient set,
    // isLocked false and accountSummary null.
    return if (this is AccountUiState.AccountData) {
        copy(
            userEntity = userEntity,
            isClient = isClient
        )
    } else {
        AccountUiState.AccountData(
            userEntity = userEntity,
            isClient = isClient
        )
    }
}

fun AccountUiState.setAccountProfilesSummary(
    isLocked: Boolean,
    hasPrimaryProfile: Boolean,
    hasSecondaryProfiles: Boolean,
    hasMultipleProfiles: Boolean,
    secondaryProfileId: String?,
    activeDigitalServices: Map<Int, ServiceStatus>
): AccountUiState {
    // activeDigitalServices is non-null, so digitalServices is never null after this call, though
    // it may be an empty map.
    return if (this is AccountUiState.AccountData) {
        copy(
            isLocked = isLocked,
            secondaryProfileId = secondaryProfileId,
            digitalServices = activeDigitalServices,
            hasPrimaryProfile = hasPrimaryProfile,
            hasSecondaryProfiles = hasSecondaryProfiles,
            hasMultipleProfiles = hasMultipleProfiles
        )
    } else {
        AccountUiState.AccountData(
            isLocked = isLocked,
            secondaryProfileId = secondaryProfileId,
            digitalServices = activeDigitalServices,
            hasPrimaryProfile = hasPrimaryProfile,
            hasSecondaryProfiles = hasSecondaryProfiles,
            hasMultipleProfiles = hasMultipleProfiles
        )
    }
}

fun AccountUiState.setAccountSummary(
    accountSummary: AccountSummaryModel
): AccountUiState {
    // Only accountSummary changes here, so profile flags and the user set earlier stay as they
    // were.
    return if (this is AccountUiState.AccountData) {
        copy(accountSummary = accountSummary)
    } else {
        AccountUiState.AccountData(accountSummary = accountSummary)
    }
}

fun AccountUiState.setSecondaryAccount(
    secondaryAccounts: List<SecondaryAccountSummaryModel>?,
    hasMoreSecondaryAccounts: Boolean
): AccountUiState {
    // A null list overwrites any list loaded before; copy does not keep the old value.
    return if (this is AccountUiState.AccountData) {
        copy(
            secondaryAccounts = secondaryAccounts,
            hasMoreSecondaryAccounts = hasMoreSecondaryAccounts
        )
    } else {
        AccountUiState.AccountData(
            secondaryAccounts = secondaryAccounts,
            hasMoreSecondaryAccounts = hasMoreSecondaryAccounts
        )
    }
}

fun AccountUiState.setSnackBarError(show: Boolean): AccountUiState {
    // From Error or Logout, any call, even with show = false, returns Error, so Logout is replaced
    // as well.
    return if (this is AccountUiState.AccountData) {
        copy(showSnackBarError = show)
    } else {
        AccountUiState.Error
    }
}
