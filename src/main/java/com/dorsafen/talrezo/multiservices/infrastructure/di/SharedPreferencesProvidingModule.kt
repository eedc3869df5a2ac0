package com.dorsafen.talrezo.multiservices.infrastructure.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's place for shared-preferences bindings; the app's providers open their own files, so
 * it binds nothing.
 */
@Module
@InstallIn(SingletonComponent::class)
object SharedPreferencesProvidingModule
