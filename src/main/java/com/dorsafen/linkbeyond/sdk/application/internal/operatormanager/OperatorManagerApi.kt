package com.dorsafen.linkbeyond.sdk.application.internal.operatormanager

import com.dorsafen.linkbeyond.sdk.application.IOperatorManagerApi
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.FetchOperatorInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline.FetchAndUpdateOfflineOperatorInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline.GetPersistedOfflineOperatorInfoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [IOperatorManagerApi].
 *
 * Delegates all calls to the corresponding domain use cases, running each
 * operation on [Dispatchers.IO] to keep the calling thread unblocked.
 *
 * @property fetchOperatorInfoUseCase       Use case for fetching the operator info.
 * @property fetchAndUpdateOfflineOperatorInfoUseCase
 *   Fetches and persists the operator's offline bootstrap.
 * @property getPersistedOfflineOperatorInfoUseCase
 *   Returns the currently persisted [LBOfflineBootstrap].
 */
internal class OperatorManagerApi constructor(
    private val fetchAndUpdateOfflineOperatorInfoUseCase: FetchAndUpdateOfflineOperatorInfoUseCase,
    private val getPersistedOfflineOperatorInfoUseCase: GetPersistedOfflineOperatorInfoUseCase,
    private val fetchOperatorInfoUseCase: FetchOperatorInfoUseCase,
) : IOperatorManagerApi {
    override suspend fun fetchOperatorInfo(
        code: String,
        userCode: String?,
        userShortCode: String?
    ): LBOperatorInfo = withContext(Dispatchers.IO) {
        // Named arguments stop the three String? values from being silently swapped, since the
        // compiler cannot tell them apart by type.
        fetchOperatorInfoUseCase.execute(
            code = code,
            userCode = userCode,
            userShortCode = userShortCode
        )
    }

    /**
     * Unlike fetchOperatorInfo, this takes no operator code; only the two user codes reach the use
     * case.
     */
    override suspend fun fetchAndUpdateOfflineOperatorInfo(
        userCode: String?,
        userShortCode: String?
    ): LBOfflineBootstrap? = withContext(Dispatchers.IO) {
        fetchAndUpdateOfflineOperatorInfoUseCase.execute(
            userCode = userCode,
            userShortCode = userShortCode
        )
    }

    /**
     * No key is passed, so this read cannot choose between bootstraps fetched for different user
     * codes.
     */
    override suspend fun getPersistedOfflineOperatorInfo(): LBOfflineBootstrap? =
        withContext(Dispatchers.IO) {
            getPersistedOfflineOperatorInfoUseCase.execute()
        }
}
