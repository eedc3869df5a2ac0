/*
 * These providers are unscoped, so Dagger calls them on every injection. Each injected
 * DecimalFormat comes from a new DecimalFormatFactory.create() call, and the app name is read from
 * R.string.app_name through the application Context.
 */
package com.dorsafen.talrezo.multiservices.di

import android.content.Context
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.talrezo.multiservices.R
import com.dorsafen.talrezo.multiservices.infrastructure.di.AppName
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondLanguage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.text.DecimalFormat
import java.util.Locale

/**
 * The app's name, its default number format and the LinkBeyond locale.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @AppName
    fun provideAppName(@ApplicationContext context: Context): String {
        return context.getString(R.string.app_name)
    }

    @Provides
    fun provideDecimalFormat(): DecimalFormat {
        return DecimalFormatFactory.create()
    }

    /**
     * Bound as a Locale, this sits beside the String LinkBeyondLanguage from AppBuildConfigModule.
     * Both carry Portuguese, and this one adds Portugal as the region.
     */
    @Provides
    @LinkBeyondLanguage
    fun provideLinkBeyondLanguage(): Locale {
        return Locale("pt", "PT")
    }
}
