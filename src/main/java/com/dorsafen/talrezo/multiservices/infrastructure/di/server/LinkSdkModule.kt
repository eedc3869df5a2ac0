/*
 * Dagger module that builds the singleton Retrofit instance tagged LinkSdkRetrofit from the
 * injected Retrofit.Builder and the string bound under LinkBaseUrl.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkSdkRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object LinkSdkModule {

    @Provides
    @Singleton
    @LinkSdkRetrofit
    fun provideRetrofit(
        @LinkBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for an unparseable URL, so a
        // malformed binding fails when this provider first runs.
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }
}
