/*
 * Initializers get their dependencies in two steps. resolve fetches this entry point from the
 * singleton component through the application Context. The initializer then passes itself to the
 * inject overload that Kotlin picks by its static type.
 */
package com.dorsafen.talrezo.multiservices.di

import android.content.Context
import com.dorsafen.talrezo.multiservices.initializers.AnalyticsSdkInitializer
import com.dorsafen.talrezo.multiservices.initializers.ApplicationComponentStateDataProviderInitializer
import com.dorsafen.talrezo.multiservices.initializers.AuthenticationSdkInitializer
import com.dorsafen.talrezo.multiservices.initializers.NotificationsSdkInitializer
import com.dorsafen.talrezo.multiservices.initializers.ResourcesSdkInitializer
import com.dorsafen.talrezo.multiservices.initializers.TransportsSdkInitializer
import com.dorsafen.talrezo.multiservices.initializers.VersioningSdkInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * App Startup creates the initializers, not Hilt: each one asks this entry point to fill its
 * injected fields.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {

    /**
     * Each initializer type needs its own overload here; without one, that initializer's injected
     * fields cannot be filled through this entry point.
     */
    fun inject(initializer: AnalyticsSdkInitializer)

    fun inject(initializer: ApplicationComponentStateDataProviderInitializer)

    fun inject(initializer: AuthenticationSdkInitializer)

    fun inject(initializer: NotificationsSdkInitializer)

    fun inject(initializer: ResourcesSdkInitializer)

    fun inject(initializer: TransportsSdkInitializer)

    fun inject(initializer: VersioningSdkInitializer)

    companion object {
        // @InstallIn(SingletonComponent::class) makes the generated component implement this
        // interface. That is what lets fromApplication return it from the application's component.
        fun resolve(context: Context): InitializerEntryPoint =
            EntryPointAccessors.fromApplication(context.applicationContext, InitializerEntryPoint::class.java)
    }
}
