/*
 * Reads one Boolean by key through the repository; missing-key behaviour is whatever the
 * repository implementation does.
 */
package com.dorsafen.commons.resources.domain.usecase.firebase

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository

class GetBooleanFirebaseResourcesUseCase(
    private val firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository
) {
    fun execute(key: String): Boolean {
        return firebaseResourcesSdkRepository.getBoolean(key)
    }
}
