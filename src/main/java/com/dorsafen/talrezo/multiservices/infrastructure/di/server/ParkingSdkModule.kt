/*
 * Dagger module that builds two singleton Retrofit instances from the injected Retrofit.Builder,
 * one per base-URL string. ParkingBaseUrl feeds ParkingSdkRetrofit and ParkingHelperBaseUrl feeds
 * ParkingHelperRetrofit. Both results share the Retrofit type, so only these return qualifiers
 * keep the two bindings apart.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingHelperRetrofit
import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingSdkRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ParkingSdkModule {

    @Provides
    @Singleton
    @ParkingSdkRetrofit
    fun provideRetrofit(
        @ParkingBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @Singleton
    @ParkingHelperRetrofit
    fun provideParkingHelperRetrofit(
        @ParkingHelperBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }
}
