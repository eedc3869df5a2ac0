package com.dorsafen.talrezo.parkingsdk

import android.app.Application
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application of the background tests. It hands out a component as Hilt's application does,
 * so the delegating worker and the notifications receiver reach the parking graph through their
 * own entry points.
 */
class ParkingTestApplication : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = checkNotNull(component) { "No component set for this test" }

    companion object {
        var component: GeneratedComponent? = null
    }
}
