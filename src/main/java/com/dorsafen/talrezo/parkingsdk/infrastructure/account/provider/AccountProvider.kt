/*
 * Links the parking code to the contract and authentication managers: one call forwards an
 * additive identifier to the contract manager, and the other narrows the user info stream to the
 * account type alone.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.account.provider

import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountProvider @Inject constructor(
    private val contractManager: ContractManager,
    private val authenticationManager: AuthenticationManager
) {

    fun addAdditive(iai: String) = contractManager.addAdditive(iai)

    /**
     * Emits null whenever the user info emission is null.
     */
    fun getAccountType(): Flow<AccountType?> =
        authenticationManager.getUserInfo().map { it?.accountType }
}
