package com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline

import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.repository.IOperatorManagerRepository

/**
 * Use case for retrieving persisted offline operator information.
 *
 * This class retrieves operator information that has been previously saved for offline use.
 * It delegates the data retrieval to the provided [operatorManagerRepository].
 *
 * @property operatorManagerRepository The repository responsible for accessing offline operator data.
 */
class GetPersistedOfflineOperatorInfoUseCase(
    private val operatorManagerRepository: IOperatorManagerRepository
){
    /**
     * Executes the use case to retrieve the persisted offline operator information.
     *
     * @return The persisted offline operator information, or null if not available.
     */
    suspend fun execute(): LBOfflineBootstrap? {
        // The repository value is returned unchanged. Null means nothing is stored, and
        // FetchAndUpdateOfflineOperatorInfoUseCase then has no timestamp to send with its fetch.
        return operatorManagerRepository.getPersistedOfflineOperatorInfo()
    }
}
