/*
 * Builds the LinkService HTTP client once per singleton component. It uses the Retrofit instance
 * tagged LinkSdkRetrofit and Retrofit's reified create extension.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.di

import com.dorsafen.talrezo.linksdk.infrastructure.remote.api.LinkService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

@Module
internal object LinkServerModule {

    @Provides
    @Singleton
    fun provideLinkService(@LinkSdkRetrofit retrofit: Retrofit): LinkService =
        retrofit.create()
}
