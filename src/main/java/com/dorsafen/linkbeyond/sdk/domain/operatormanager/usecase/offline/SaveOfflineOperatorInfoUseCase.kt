package com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline

import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.repository.IOperatorManagerRepository

/**
 * Use case for saving offline operator information.
 *
 * This class encapsulates the logic for saving operator information that is intended
 * for offline use. It delegates the actual saving operation to the provided
 * [operatorManagerRepository].
 *
 * @property operatorManagerRepository The repository responsible for managing operator data.
 */
class SaveOfflineOperatorInfoUseCase(
    private val operatorManagerRepository: IOperatorManagerRepository
) {
    /**
     * Executes the use case to save the given operator information.
     *
     * @param offlineInformationInfo The operator information to be saved.
     */
    suspend fun execute(offlineInformationInfo: LBOfflineBootstrap) {
        // The given value is stored as is. FetchAndUpdateOfflineOperatorInfoUseCase calls this
        // only after deleting the earlier entry, and only with non-null fetched data.
        return operatorManagerRepository.saveOfflineOperatorInfo(offlineInformationInfo)
    }
}
