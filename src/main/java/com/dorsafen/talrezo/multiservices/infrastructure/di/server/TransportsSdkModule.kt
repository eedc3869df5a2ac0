/*
 * Dagger module supplying the singleton Retrofit tagged TransportsSdkRetrofit. Its
 * provideAuthenticationServerRetrofit points the injected Retrofit.Builder at the string bound
 * under TransportsSdkBaseUrl and builds it.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.transportssdk.infrastructure.di.TransportsSdkRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object TransportsSdkModule {

    @Provides
    @Singleton
    @TransportsSdkRetrofit
    fun provideAuthenticationServerRetrofit(
        @TransportsSdkBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }
}
