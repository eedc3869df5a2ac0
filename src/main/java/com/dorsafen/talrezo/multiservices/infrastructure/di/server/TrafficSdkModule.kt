/*
 * Dagger module providing the singleton Retrofit tagged TrafficSdkRetrofit. It sets the injected
 * Retrofit.Builder's base URL from the TrafficBaseUrl string and then builds it.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.trafficsdk.infrastructure.di.TrafficSdkRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object TrafficSdkModule {

    @Provides
    @Singleton
    @TrafficSdkRetrofit
    fun provideRetrofit(
        @TrafficBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }
}
