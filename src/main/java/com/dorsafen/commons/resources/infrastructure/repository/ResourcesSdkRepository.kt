/*
 * Implements the setup side of the resources repository, passing a non-null
 * RemoteConfigConfiguration to the provider's initialize.
 */
package com.dorsafen.commons.resources.infrastructure.repository

import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.commons.resources.domain.repository.IResourcesSdkRepository
import com.dorsafen.commons.resources.infrastructure.dataprovider.FirebaseRemoteConfigProvider

internal class ResourcesSdkRepository(
    private val firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider
) : IResourcesSdkRepository {
    override fun initialize(remoteConfigConfiguration: RemoteConfigConfiguration?) {
        // A null configuration is ignored, leaving the Firebase settings and defaults as they
        // were.
        if (remoteConfigConfiguration != null) {
            firebaseRemoteConfigProvider.initialize(remoteConfigConfiguration)
        }
    }
}
