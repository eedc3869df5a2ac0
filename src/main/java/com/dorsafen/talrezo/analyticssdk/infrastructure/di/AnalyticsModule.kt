/*
 * Provides one app-wide FirebaseAnalytics instance through Hilt's singleton component, built from
 * the application context and shared by every injection point.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.di

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object AnalyticsModule {
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(
        @ApplicationContext context: Context
    ): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context.applicationContext)
}
