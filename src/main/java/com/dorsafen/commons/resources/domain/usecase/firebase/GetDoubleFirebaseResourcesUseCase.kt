/*
 * Reads one Double for the given key by delegating directly to the repository, adding no
 * conversion or default.
 */
package com.dorsafen.commons.resources.domain.usecase.firebase

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository

class GetDoubleFirebaseResourcesUseCase(
    private val firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository
) {
    fun execute(key: String): Double {
        return firebaseResourcesSdkRepository.getDouble(key)
    }
}
