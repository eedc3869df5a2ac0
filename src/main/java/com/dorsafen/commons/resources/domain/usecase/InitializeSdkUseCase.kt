/*
 * Domain use case that passes a non-null configuration straight to the repository's initialize,
 * even though that repository parameter accepts null.
 */
package com.dorsafen.commons.resources.domain.usecase

import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.commons.resources.domain.repository.IResourcesSdkRepository

class InitializeSdkUseCase(
    private val resourcesSdkInitializer: IResourcesSdkRepository
) {
    fun execute(remoteConfigConfiguration: RemoteConfigConfiguration) {
        resourcesSdkInitializer.initialize(remoteConfigConfiguration)
    }
}
