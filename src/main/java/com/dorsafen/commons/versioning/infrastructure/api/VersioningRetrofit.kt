/*
 * Builds and stores the Retrofit service for versioning calls. initialize picks the OkHttp builder
 * by the SSL flag, adds the given interceptors and creates the service. The service stays null
 * until the first call and is replaced on every later one.
 */
package com.dorsafen.commons.versioning.infrastructure.api

import com.dorsafen.commons.core.domain.network.SslConfiguration
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.okhttpclient.SafeOkHttpClient
import com.dorsafen.commons.core.infrastructure.api.okhttpclient.UnsafeOkHttpClient
import okhttp3.Interceptor

internal object VersioningRetrofit {
    var apiService: VersioningApiService? = null

    fun initialize(
        url: String,
        sslRequired: Boolean,
        sslConfigurationProvider: () -> SslConfiguration,
        interceptors: List<Interceptor>?,
        isDebug: Boolean
    ) {
        val okHttpClientBuilder = if (sslRequired) {
            SafeOkHttpClient.build(sslConfigurationProvider).builder
        } else {
            UnsafeOkHttpClient.builder
        }

        val retrofitBuilder = RetrofitDependencies.getRetrofitBuilder(
            baseUrl = url,
            isDebug = isDebug,
            okHttpClientBuilder = okHttpClientBuilder,
            interceptors = *interceptors.orEmpty().toTypedArray()
        )

        apiService = retrofitBuilder
            .build()
            .create(VersioningApiService::class.java)
    }
}
