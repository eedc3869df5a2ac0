package com.dorsafen.linkbeyond.sdk.domain.operatormanager.usecase.offline

import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap

/**
 * Use case for fetching and updating offline operator information.
 *
 * @property getPersistedOfflineOperatorInfoUseCase The use case for retrieving persisted offline operator information.
 * @property fetchOfflineOperatorInfoUseCase The use case for fetching offline operator information.
 * @property deletePersistedOfflineOperatorInfoUseCase The use case for deleting persisted offline operator information.
 * @property savePersistedOfflineOperatorInfoUseCase The use case for saving offline operator information.
 */
class FetchAndUpdateOfflineOperatorInfoUseCase(
    private val getPersistedOfflineOperatorInfoUseCase: GetPersistedOfflineOperatorInfoUseCase,
    private val fetchOfflineOperatorInfoUseCase: FetchOfflineOperatorInfoUseCase,
    private val deletePersistedOfflineOperatorInfoUseCase: DeletePersistedOfflineOperatorInfoUseCase,
    private val savePersistedOfflineOperatorInfoUseCase: SaveOfflineOperatorInfoUseCase
) {
    /**
     * Executes the use case to fetch and update offline operator information.
     *
     * @param userCode The user code to use for fetching.
     * @param userShortCode The short user code to use for fetching.
     * @return The fetched offline operator information, or the previously persisted one if nothing was fetched.
     */
    suspend fun execute(
        userCode: String? = null,
        userShortCode: String? = null
    ): LBOfflineBootstrap? {
        // This is read before fetching so its timestamp can be sent as lastOfflineDate. It is null
        // when nothing is stored.
        val persistedData = getPersistedOfflineOperatorInfoUseCase.execute()
        val fetchedData = fetchOfflineOperatorInfoUseCase.execute(
            userCode = userCode,
            userShortCode = userShortCode,
            lastOfflineDate = persistedData?.timestamp
        )

        // This runs only when the fetch returned data, so a null fetch keeps the stored copy.
        // If the fetch throws, this is never reached and storage stays untouched.
        fetchedData?.let { data ->
            deletePersistedOfflineOperatorInfoUseCase.execute()
            savePersistedOfflineOperatorInfoUseCase.execute(data)
        }

        // The fallback is the copy read above, which is still the stored one.
        return fetchedData ?: persistedData
    }
}
