/*
 * Dagger module that exposes the IVersioningApi from its static getInstance() as one singleton
 * binding for injection.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di

import com.dorsafen.commons.versioning.application.IVersioningApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object VersioningModule {
    @Provides
    @Singleton
    fun provideIVersioningApi(): IVersioningApi = IVersioningApi.getInstance()
}
