/*
 * Finishes the shared Retrofit.Builder from CommonServerModule three times, once for each core SDK
 * base URL. All three Retrofit instances therefore carry the same client, interceptors, converter
 * and page call adapter, and differ only in their base URL.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.coresdk.infrastructure.di.ServiceManagementRetrofit
import com.dorsafen.talrezo.coresdk.infrastructure.di.AccountManagementRetrofit
import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object CoreSdkModule {

    @Provides
    @Singleton
    @CoreSdkRetrofit
    fun provideCoreSdkRetrofit(
        @CoreSdkBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        // baseUrl replaces whatever URL an earlier provider left on the shared builder, so it must
        // come before build.
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @Singleton
    @AccountManagementRetrofit
    fun provideAccountManagementRetrofit(
        @AccountManagementBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @Singleton
    @ServiceManagementRetrofit
    fun provideServiceManagementRetrofit(
        @AccessManagementBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }
}
