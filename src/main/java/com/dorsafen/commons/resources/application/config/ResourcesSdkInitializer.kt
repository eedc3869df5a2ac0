/*
 * Application-layer adapter that hands the caller's configuration, unchanged, to the
 * initialization use case; it holds no state of its own.
 */
package com.dorsafen.commons.resources.application.config

import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.commons.resources.domain.usecase.InitializeSdkUseCase

internal class ResourcesSdkInitializer(
    private val initializeSdkUseCase: InitializeSdkUseCase
) {
    fun initialize(remoteConfigConfiguration: RemoteConfigConfiguration) {
        initializeSdkUseCase.execute(remoteConfigConfiguration)
    }
}
