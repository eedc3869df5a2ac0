/*
 * App Startup initializer that pulls its dependencies from the injection graph and starts the
 * analytics SDK with a fixed Google Analytics configuration.
 */
package com.dorsafen.talrezo.multiservices.initializers

import android.content.Context
import androidx.startup.Initializer
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk
import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.GoogleAnalyticsConfiguration
import com.dorsafen.talrezo.multiservices.di.InitializerEntryPoint
import javax.inject.Inject

/**
 * Sets up Google Analytics at start; Singular is set up later, from the remote config values.
 */
class AnalyticsSdkInitializer : Initializer<Unit> {

    @Inject
    lateinit var analyticsSdk: AnalyticsSdk

    override fun create(context: Context) {
        // Injection must come before the call below, because reading the lateinit analyticsSdk
        // before it is set throws.
        InitializerEntryPoint.resolve(context).inject(this)

        // Ad personalization signals stay off, collection stays on, and no user properties are
        // set.
        analyticsSdk.initialize(
            GoogleAnalyticsConfiguration(
                allowAdPersonalizationSignals = false,
                enableAnalyticsCollection = true,
                userProperties = emptyMap()
            )
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DependencyGraphInitializer::class.java)
    }
}
