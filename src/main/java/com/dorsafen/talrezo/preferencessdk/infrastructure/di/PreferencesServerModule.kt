/*
 * Provides one shared SystemContextsService, which Retrofit creates as an implementation of that
 * interface. It uses only the Retrofit binding marked with PreferencesSdkRetrofit, so that
 * qualified instance has to be available in the singleton graph.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.di

import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.api.SystemContextsService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
internal object PreferencesServerModule {

    @Provides
    @Singleton
    fun provideSystemContextsService(
        @PreferencesSdkRetrofit retrofit: Retrofit
    ): SystemContextsService = retrofit.create(SystemContextsService::class.java)
}
