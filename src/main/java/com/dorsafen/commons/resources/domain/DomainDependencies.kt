/*
 * Factory functions that build the domain use cases from the repositories passed in. Each call
 * creates a new instance, so nothing is cached or shared here; the caller decides whether to reuse
 * a repository. InitializeSdkUseCase takes the general SDK repository, while every other builder
 * wraps the remote config repository for one read, listen or sync operation.
 */
package com.dorsafen.commons.resources.domain

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository
import com.dorsafen.commons.resources.domain.repository.IResourcesSdkRepository
import com.dorsafen.commons.resources.domain.usecase.InitializeSdkUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetAllFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetBooleanFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetDoubleFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetLongFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetStringFirebaseResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.GetUpdatedResourcesUseCase
import com.dorsafen.commons.resources.domain.usecase.firebase.SyncFirebaseResourcesUseCase

internal object DomainDependencies {
    /**
     * Returns a fresh use case on each call; the repository given is the one its execute will
     * initialize.
     */
    internal fun buildInitializeSdkUseCase(resourcesSdkRepository: IResourcesSdkRepository): InitializeSdkUseCase {
        return InitializeSdkUseCase(resourcesSdkRepository)
    }

    /**
     * The resulting use case exposes the repository's stream of changed key sets.
     */
    internal fun buildGetUpdatedResourcesUseCase(firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository) = GetUpdatedResourcesUseCase(firebaseResourcesSdkRepository)

    internal fun buildGetAllFirebaseResourcesUseCase(firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository) = GetAllFirebaseResourcesUseCase(firebaseResourcesSdkRepository)

    /**
     * This and the typed getters below differ only in the value type they read for a key.
     */
    internal fun buildGetBooleanFirebaseResourcesUseCase(firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository) = GetBooleanFirebaseResourcesUseCase(firebaseResourcesSdkRepository)

    internal fun buildGetDoubleFirebaseResourcesUseCase(firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository) = GetDoubleFirebaseResourcesUseCase(firebaseResourcesSdkRepository)

    internal fun buildGetLongFirebaseResourcesUseCase(firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository) = GetLongFirebaseResourcesUseCase(firebaseResourcesSdkRepository)

    internal fun buildGetStringFirebaseResourcesUseCase(firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository) = GetStringFirebaseResourcesUseCase(firebaseResourcesSdkRepository)

    /**
     * Builds the only suspending use case, which triggers fetch-and-activate on the repository.
     */
    internal fun buildSyncFirebaseResourcesUseCase(firebaseResourcesSdkRepository: IFirebaseResourcesSdkRepository) = SyncFirebaseResourcesUseCase(firebaseResourcesSdkRepository)
}
