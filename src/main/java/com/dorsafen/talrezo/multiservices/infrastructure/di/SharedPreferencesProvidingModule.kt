/*
 * Provides one SharedPreferences instance for the whole app, opened from the application context
 * and bound to the ConvergenceDefaultSharedPreferences qualifier.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's own preferences file, read by its permission and application providers.
 */
@Module
@InstallIn(SingletonComponent::class)
object SharedPreferencesProvidingModule {

    /**
     * Renaming this file points the app at a different file, so values saved under the old name
     * would no longer be read.
     */
    private const val SHARED_PREFERENCES_FILE_NAME = "MultiServicesSharedPreferences"

    @Provides
    @Singleton
    @ConvergenceDefaultSharedPreferences
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
}
