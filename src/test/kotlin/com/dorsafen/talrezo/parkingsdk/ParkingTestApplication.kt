package com.dorsafen.talrezo.parkingsdk

import android.app.Application
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application of the background tests. It hands out a component as Hilt's application does,
 * so the delegating worker reaches the parking graph through its own entry point.
 */
class ParkingTestApplication : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = checkNotNull(component) { "No component set for this test" }

    companion object {
        var component: GeneratedComponent? = null
    }
}
