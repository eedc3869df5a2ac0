package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ParkingSdkModule {

    @Provides
    @Singleton
    fun provideRetrofit(
        baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        // Built once per component; the base URL path must end in '/'.
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @Singleton
    fun provideParkingHelperRetrofit(
        baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        // Same setup as the main Parking Retrofit, with its own base URL.
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }
}
