/*
 * Initializes the transit SDK at app startup. It injects TipSdk through the entry point, then
 * gives it the shared server URL with "transit/" appended.
 */
package com.dorsafen.talrezo.multiservices.initializers

import android.content.Context
import androidx.startup.Initializer
import com.dorsafen.talrezo.multiservices.di.AppBuildConfigModule
import com.dorsafen.talrezo.multiservices.di.InitializerEntryPoint
import com.dorsafen.talrezo.tipsdk.TipSdk
import javax.inject.Inject

class TransportsSdkInitializer: Initializer<Unit> {

    @Inject
    lateinit var tipSdk: TipSdk

    override fun create(context: Context) {
        setup(context)
    }

    private fun setup(context: Context) {
        InitializerEntryPoint.resolve(context).inject(this)

        tipSdk.initialize(AppBuildConfigModule.serverUrl + "transit/")
    }

    /**
     * Both listed initializers run first, so the dependency graph exists before injection and
     * ResourcesSdk is already initialized.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyGraphInitializer::class.java,
            ResourcesSdkInitializer::class.java
        )
    }
}
