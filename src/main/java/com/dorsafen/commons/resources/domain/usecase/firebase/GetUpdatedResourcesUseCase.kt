/*
 * Exposes the repository's flow of changed key sets; collecting it is up to the caller, since
 * nothing is collected here.
 */
package com.dorsafen.commons.resources.domain.usecase.firebase

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository
import kotlinx.coroutines.flow.Flow

class GetUpdatedResourcesUseCase(
    private val firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository
) {
    fun execute(): Flow<Set<String>> {
        return firebaseResourcesSdkRepository.getUpdatedKeys()
    }
}
