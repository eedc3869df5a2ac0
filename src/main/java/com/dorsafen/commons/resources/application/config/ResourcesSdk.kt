/*
 * Exposes a single public initialize call that forwards the configuration to an internal
 * initializer.
 */
package com.dorsafen.commons.resources.application.config

import com.dorsafen.commons.resources.application.ApplicationDependencies
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration

object ResourcesSdk {
    /**
     * Built from ApplicationDependencies on first access only, then reused by every later call.
     */
    private val resourcesSdkInitializer: ResourcesSdkInitializer by lazy {
        ApplicationDependencies.buildResourcesSdkInitializer()
    }
    fun initialize(remoteConfigConfiguration: RemoteConfigConfiguration) {
        resourcesSdkInitializer.initialize(remoteConfigConfiguration)
    }
}
