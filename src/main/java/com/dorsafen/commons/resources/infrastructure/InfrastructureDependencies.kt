/*
 * Builds the two repository implementations by hand, each backed by a new
 * FirebaseRemoteConfigProvider that wraps the default Firebase Remote Config instance. Callers get
 * the setup repository and the reading repository separately. Both reach the same underlying
 * config, so settings and defaults applied through one are seen by the other.
 */
package com.dorsafen.commons.resources.infrastructure

import com.dorsafen.commons.resources.domain.repository.IFirebaseResourcesSdkRepository
import com.dorsafen.commons.resources.domain.repository.IResourcesSdkRepository
import com.dorsafen.commons.resources.infrastructure.dataprovider.FirebaseRemoteConfigProvider
import com.dorsafen.commons.resources.infrastructure.repository.FirebaseResourcesSdkRepository
import com.dorsafen.commons.resources.infrastructure.repository.ResourcesSdkRepository
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

internal object InfrastructureDependencies {

    internal fun buildResourcesSdkRepository(): IResourcesSdkRepository {
        return ResourcesSdkRepository(
            firebaseRemoteConfigProvider = buildFirebaseRemoteConfigProviderDataProvider()
        )
    }

    internal fun buildFirebaseResourcesSdkRepository(): IFirebaseResourcesSdkRepository {
        return FirebaseResourcesSdkRepository(
            firebaseRemoteConfigProvider = buildFirebaseRemoteConfigProviderDataProvider()
        )
    }

    /**
     * Called once per repository build, so no provider is shared between repositories; any shared
     * state lives only in the Firebase instance.
     */
    private fun buildFirebaseRemoteConfigProviderDataProvider(): FirebaseRemoteConfigProvider =
        FirebaseRemoteConfigProvider(
            remoteConfig = buildFirebaseRemoteConfig()
        )

    private fun buildFirebaseRemoteConfig(): FirebaseRemoteConfig =
        Firebase.remoteConfig
}
