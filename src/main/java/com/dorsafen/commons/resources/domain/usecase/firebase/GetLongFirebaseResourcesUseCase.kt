/*
 * Reads one Long for the given key; the use case is a thin pass-through with no state.
 */
package com.dorsafen.commons.resources.domain.usecase.firebase

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository

class GetLongFirebaseResourcesUseCase(
    private val firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository
) {
    fun execute(key: String): Long {
        return firebaseResourcesSdkRepository.getLong(key)
    }
}
