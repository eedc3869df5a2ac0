package com.dorsafen.commons.versioning.application.config

import com.dorsafen.commons.core.domain.network.SslConfiguration
import com.dorsafen.commons.versioning.infrastructure.api.VersioningRetrofit
import okhttp3.Interceptor
import versioning.data.repository.VersioningSdkRepositoryImpl
import app.sdk.SdkInitializer
import versioning.di.VersioningSdkRepositoryHolder as InitializeVersioningSdkUseCase

object VersioningSdk {
    private val sdkLazy = lazy {
        createSdk()
    }

    private fun createSdk(): SdkInitializer {
        val versioningRepositoryImpl = VersioningSdkRepositoryImpl(
            versioningServer = VersioningRetrofit
        )

        val initializeVersioningSdkUseCase = InitializeVersioningSdkUseCase(
            versioningSdkRepository = versioningRepositoryImpl
        )

        return SdkInitializer(initializeVersioningSdkUseCase)
    }

    fun initialize(
        url: String,
        sslRequired: Boolean,
        sslConfigurationProvider: () -> SslConfiguration,
        interceptors: List<Interceptor>?,
        isDebug: Boolean = false,
    ) {
        val versioningServer = sdkLazy.value.initializeSdkUseCase.versioningSdkRepository.versioningServer
        versioningServer.initialize(url, sslRequired, sslConfigurationProvider, interceptors, isDebug)
    }
}
