package com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline

import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBDiscoveryBootstrapRequest
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.repository.IOperatorManagerRepository

/**
 * Use case for fetching offline operator information.
 *
 * @property operatorManagerRepository The repository for managing operator information.
 */
class FetchOfflineOperatorInfoUseCase(
    private val operatorManagerRepository: IOperatorManagerRepository
) {
    /**
     * Executes the use case to fetch offline operator information.
     *
     * @param userCode The user code.
     * @param userShortCode The short user code.
     * @param lastOfflineDate The timestamp of the last offline data retrieval.
     * @return The offline operator information, or null if not available.
     */
    suspend fun execute(
        userCode: String? = null,
        userShortCode: String? = null,
        lastOfflineDate: Long? = null
    ): LBOfflineBootstrap? {
        // Null arguments are sent as null rather than replaced. A null lastOfflineDate means no
        // earlier timestamp is sent. The result, null included, is returned without being stored
        // here.
        return operatorManagerRepository.fetchOfflineOperatorInfo(
            LBDiscoveryBootstrapRequest(
                userCode = userCode,
                userShortCode = userShortCode,
                lastOfflineDate = lastOfflineDate
            )
        )
    }
}
