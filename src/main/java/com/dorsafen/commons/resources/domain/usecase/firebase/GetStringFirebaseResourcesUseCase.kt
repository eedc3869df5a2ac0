/*
 * Reads one String for the given key, returning exactly what the repository's getString returns.
 */
package com.dorsafen.commons.resources.domain.usecase.firebase

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository

class GetStringFirebaseResourcesUseCase(
    private val firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository
) {
    fun execute(key: String): String {
        return firebaseResourcesSdkRepository.getString(key)
    }
}
