/*
 * Serves as the single entry point that configures the versioning network layer. A lazily created
 * SdkInitializer holds the repository whose server is VersioningRetrofit, and initialize forwards
 * the settings there. That fills in the service that IVersioningApi.getInstance needs.
 */
package com.dorsafen.commons.versioning.application.config

import com.dorsafen.commons.core.domain.network.SslConfiguration
import com.dorsafen.commons.versioning.infrastructure.api.VersioningRetrofit
import okhttp3.Interceptor
import versioning.data.repository.VersioningSdkRepositoryImpl
import app.sdk.SdkInitializer
import versioning.di.VersioningSdkRepositoryHolder

object VersioningSdk {
    private val sdkLazy = lazy {
        createSdk()
    }

    private fun createSdk(): SdkInitializer {
        val versioningSdkRepositoryImpl = VersioningSdkRepositoryImpl(
            versioningServer = VersioningRetrofit
        )

        val versioningSdkRepositoryHolder = VersioningSdkRepositoryHolder(
            versioningSdkRepository = versioningSdkRepositoryImpl
        )

        return SdkInitializer(versioningSdkRepositoryHolder)
    }

    fun initialize(
        url: String,
        sslRequired: Boolean,
        sslConfigurationProvider: () -> SslConfiguration,
        interceptors: List<Interceptor>?,
        isDebug: Boolean = false,
    ) {
        // The lazy value is created on the first initialize call and reused afterwards; a later
        // initialize call sets the server up again with the new settings.
        val versioningServer = sdkLazy.value.versioningSdkRepositoryHolder.versioningSdkRepository.versioningServer
        versioningServer.initialize(url, sslRequired, sslConfigurationProvider, interceptors, isDebug)
    }
}
