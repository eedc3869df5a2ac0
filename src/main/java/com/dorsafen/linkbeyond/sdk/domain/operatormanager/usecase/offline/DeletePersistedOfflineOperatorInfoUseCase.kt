package com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline

import com.dorsafen.linkbeyond.sdk.domain.operatormanager.repository.IOperatorManagerRepository

/**
 * Use case for deleting the persisted offline operator information from the repository.
 *
 * This class interacts with the [operatorManagerRepository] to remove any persisted offline
 * operator data.
 *
 * @property operatorManagerRepository The repository responsible for managing operator data.
 */
class DeletePersistedOfflineOperatorInfoUseCase(
    private val operatorManagerRepository: IOperatorManagerRepository
) {
    /**
     * Executes the use case to delete the persisted offline operator information.
     */
    suspend fun execute() {
        // Nothing is returned or read back, so the caller cannot tell whether anything was stored.
        // Any repository exception reaches the caller.
        return operatorManagerRepository.deleteOfflineOperatorInfo()
    }
}
