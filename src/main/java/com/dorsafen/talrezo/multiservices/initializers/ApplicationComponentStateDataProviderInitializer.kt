package com.dorsafen.talrezo.multiservices.initializers

import android.content.Context
import androidx.startup.Initializer
import com.dorsafen.talrezo.multiservices.di.InitializerEntryPoint
import com.dorsafen.talrezo.multiservices.infrastructure.ComponentStateDataProvider
import javax.inject.Inject

/**
 * Creates the process-wide ComponentStateDataProvider at start, so it sees every lifecycle event
 * of the process from the first one.
 */
class ApplicationComponentStateDataProviderInitializer : Initializer<Unit> {

    @Inject
    lateinit var componentStateDataProvider: ComponentStateDataProvider

    override fun create(context: Context) {
        InitializerEntryPoint.resolve(context).inject(this)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DependencyGraphInitializer::class.java)
    }
}
