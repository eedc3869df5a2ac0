/*
 * Forwards addAdditive with the given iai string to ContractManager and returns its Flow<Unit>
 * unchanged, adding no logic of its own.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider.account

import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class AccountProvider @Inject constructor(
    private val contractManager: ContractManager,
) {

    fun addAdditive(iai: String): Flow<Unit> {
        return contractManager.addAdditive(iai)
    }
}
