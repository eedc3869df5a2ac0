/*
 * Builds two singleton Retrofit instances for the authentication SDK directly through
 * RetrofitDependencies, not from the shared Retrofit.Builder in CommonServerModule. Both use the
 * injected OkHttpClient.Builder and debug flag, and both turn gzip request support off. They
 * differ in base URL, converter and interceptors, so each server gets its own configuration.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.authenticationsdk.infrastructure.di.AccessManagementRetrofit
import com.dorsafen.talrezo.authenticationsdk.infrastructure.di.AuthenticationSdkRetrofit
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object AuthenticationSdkModule {

    @Provides
    @Singleton
    @AuthenticationSdkRetrofit
    fun provideAuthenticationServerRetrofit(
        okHttpClientBuilder: OkHttpClient.Builder,
        @AuthenticationBaseUrl baseUrl: String,
        @ConvergenceDebugMode isDebug: Boolean,
    ): Retrofit {
        // No Gson converter factory and no interceptors are passed here, so getRetrofitBuilder
        // falls back to its own defaults for both.
        return RetrofitDependencies
            .getRetrofitBuilder(
                baseUrl = baseUrl,
                isDebug = isDebug,
                okHttpClientBuilder = okHttpClientBuilder,
                supportGzipRequest = false,
            ).build()
    }

    @Provides
    @Singleton
    @AccessManagementRetrofit
    fun provideLoginManagementServerRetrofit(
        okHttpClientBuilder: OkHttpClient.Builder,
        @AccountManagementBaseUrl baseUrl: String,
        @ConvergenceDebugMode isDebug: Boolean,
        gsonBuilder: GsonBuilder,
        sessionAuthenticationHeaderInterceptor: SessionAuthenticationHeaderInterceptor
    ): Retrofit {
        // This adds the session authentication header interceptor and a converter made from the
        // injected GsonBuilder. CommonServerModule provides that GsonBuilder with the
        // case-insensitive enum and GeoJSON adapters.
        return RetrofitDependencies
            .getRetrofitBuilder(
                baseUrl = baseUrl,
                isDebug = isDebug,
                okHttpClientBuilder = okHttpClientBuilder,
                gsonConverterFactory = RetrofitDependencies.getGsonConverterFactory(gsonBuilder),
                supportGzipRequest = false,
                interceptors = arrayOf(sessionAuthenticationHeaderInterceptor)
            ).build()
    }
}
