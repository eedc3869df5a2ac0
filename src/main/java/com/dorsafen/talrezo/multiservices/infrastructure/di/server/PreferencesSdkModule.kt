/*
 * Dagger module that supplies the singleton Retrofit tagged PreferencesSdkRetrofit. It points the
 * injected Retrofit.Builder at the string bound under PreferencesBaseUrl and then builds it.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.preferencessdk.infrastructure.di.PreferencesSdkRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object PreferencesSdkModule {

    @Provides
    @Singleton
    @PreferencesSdkRetrofit
    fun provideRetrofit(
        @PreferencesBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }
}
