/*
 * Supplies app-wide objects to the Hilt singleton component, so each one is made once and shared
 * for the life of the application. It wraps the WebView cookie and web storage platform singletons
 * as bindings and exposes a Firebase resources API instance. It also binds a location provider
 * under its qualifier and builds a RootBeer checker whose logging follows the debug flag.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di

import com.dorsafen.talrezo.multiservices.infrastructure.di.ConvergenceAndroidLocationProvider
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage

import androidx.lifecycle.ProcessLifecycleOwner

import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProviderImpl
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.talrezo.multiservices.infrastructure.ComponentStateDataProvider
import com.scottyab.rootbeer.RootBeer

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideApplicationComponentStateDataProvider(): ComponentStateDataProvider {
        // ProcessLifecycleOwner reports the lifecycle of the whole app process rather than of one
        // activity, so the provider sees foreground and background changes at app level.
        return ComponentStateDataProvider(
            ProcessLifecycleOwner.get()
        )
    }

    @Provides
    @Singleton
    @ConvergenceAndroidLocationProvider
    fun provideAndroidLocationProvider(): AndroidLocationProvider {
        return AndroidLocationProviderImpl()
    }

    @Provides
    @Singleton
    fun provideResourceApi(): IFirebaseResourcesApi {
        return IFirebaseResourcesApi.getInstance()
    }

    @Provides
    @Singleton
    fun provideCookieManagerInstance(): CookieManager {
        return CookieManager.getInstance()
    }

    @Provides
    @Singleton
    fun provideWebStorageInstance(): WebStorage {
        return WebStorage.getInstance()
    }

    @Provides
    @Singleton
    fun provideRootBeer(@ApplicationContext context: Context, @IsDebug isDebug: Boolean): RootBeer {
        // The application Context lets the checker outlive any activity, and logging is on only
        // when the injected debug flag is true.
        val rootBeer = RootBeer(context)
        rootBeer.setLogging(isDebug)
        return rootBeer
    }
}
