/*
 * Plants a CrashlyticsReporting tree in Timber at app startup, so later Timber log calls also
 * reach that tree; it declares no dependencies.
 */
package com.dorsafen.talrezo.multiservices.initializers

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer: Initializer<Unit> {

    override fun create(context: Context) {
        setup(context)
    }

    private fun setup(context: Context) {
        Timber.plant(CrashlyticsReporting())
    }

    override fun dependencies(): List<Class<out Initializer<*>>?> {
        return emptyList()
    }
}
