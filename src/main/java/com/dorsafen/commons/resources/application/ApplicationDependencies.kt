/*
 * Wires the resources layers by hand: each builder gets a repository from the infrastructure
 * dependencies, passes it into use cases from the domain dependencies, and wraps those in an
 * application-level object. The object keeps no state of its own, so every call constructs a new
 * initializer or API.
 */
package com.dorsafen.commons.resources.application

import com.dorsafen.commons.resources.application.config.ResourcesSdkInitializer
import com.dorsafen.commons.resources.domain.DomainDependencies
import com.dorsafen.commons.resources.infrastructure.InfrastructureDependencies

object ApplicationDependencies {

    /**
     * Internal, so only this module can build the SDK initializer.
     */
    internal fun buildResourcesSdkInitializer(): ResourcesSdkInitializer {
        val resourcesSdkRepository = InfrastructureDependencies.buildResourcesSdkRepository()
        // The use case takes the repository as input, so the repository has to be built first.
        val initializeSdkUseCase = DomainDependencies.buildInitializeSdkUseCase(resourcesSdkRepository)
        return ResourcesSdkInitializer(initializeSdkUseCase)
    }

    fun buildFirebaseResourcesApi(): FirebaseResourcesApi {
        // All seven use cases below receive this same repository instance.
        val firebaseResourcesSdkRepository = InfrastructureDependencies.buildFirebaseResourcesSdkRepository()

        return FirebaseResourcesApi(
            syncFirebaseResourcesUseCase = DomainDependencies.buildSyncFirebaseResourcesUseCase(firebaseResourcesSdkRepository),
            getUpdatedResourcesUseCase = DomainDependencies.buildGetUpdatedResourcesUseCase(firebaseResourcesSdkRepository),
            getAllFirebaseResourcesUseCase = DomainDependencies.buildGetAllFirebaseResourcesUseCase(firebaseResourcesSdkRepository),
            getBooleanFirebaseResourcesUseCase = DomainDependencies.buildGetBooleanFirebaseResourcesUseCase(firebaseResourcesSdkRepository),
            getDoubleFirebaseResourcesUseCase = DomainDependencies.buildGetDoubleFirebaseResourcesUseCase(firebaseResourcesSdkRepository),
            getLongFirebaseResourcesUseCase = DomainDependencies.buildGetLongFirebaseResourcesUseCase(firebaseResourcesSdkRepository),
            getStringFirebaseResourcesUseCase = DomainDependencies.buildGetStringFirebaseResourcesUseCase(firebaseResourcesSdkRepository)
        )
    }
}
