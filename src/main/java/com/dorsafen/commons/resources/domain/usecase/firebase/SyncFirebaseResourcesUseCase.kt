/*
 * Suspends while the repository fetches and activates values, then returns its Boolean result
 * unchanged to the caller.
 */
package com.dorsafen.commons.resources.domain.usecase.firebase

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository

class SyncFirebaseResourcesUseCase(
    private val firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository
) {
    suspend fun execute(): Boolean {
        return firebaseResourcesSdkRepository.fetchAndActivate()
    }
}
