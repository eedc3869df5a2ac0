/*
 * Returns the repository's full map of keys to remote config values unchanged, with no filtering
 * done in this use case.
 */
package com.dorsafen.commons.resources.domain.usecase.firebase

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class GetAllFirebaseResourcesUseCase(
    private val firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository
) {
    fun execute(): Map<String, FirebaseRemoteConfigValue> {
        return firebaseResourcesSdkRepository.getAll()
    }
}
