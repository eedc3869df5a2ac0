/*
 * Configures the versioning SDK at app startup with several inputs: its base URL, an SSL switch
 * from the build config, a session header interceptor, and a lambda that builds SSL settings from
 * certificate resources. The fields are injected first, because the interceptor list and the
 * lambda both read them.
 */
package com.dorsafen.talrezo.multiservices.initializers

import android.content.Context
import androidx.startup.Initializer
import com.dorsafen.commons.core.domain.network.SslConfiguration
import com.dorsafen.commons.versioning.application.config.VersioningSdk
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor
import com.dorsafen.talrezo.multiservices.BuildConfig
import com.dorsafen.talrezo.multiservices.di.AppBuildConfigModule
import com.dorsafen.talrezo.multiservices.di.InitializerEntryPoint
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetCertificatesResourceUseCase
import timber.log.Timber
import javax.inject.Inject

class VersioningSdkInitializer: Initializer<Unit> {

    @Inject
    lateinit var sessionAuthenticationHeaderInterceptor: SessionAuthenticationHeaderInterceptor

    @Inject
    lateinit var getCertificatesResourceUseCase: GetCertificatesResourceUseCase

    override fun create(context: Context) {
        setup(context)
    }

    private fun setup(context: Context) {
        // This must run before initialize, since the interceptors list reads
        // sessionAuthenticationHeaderInterceptor right away, and a lateinit read before injection
        // throws.
        InitializerEntryPoint.resolve(context).inject(this)

        // This value is fixed at build time for each build variant and is passed straight to the
        // SDK.
        val sslRequired = BuildConfig.SSL_REQUIRED

        // The provider is a lambda, so certificates are read whenever the SDK calls it, not fixed
        // at this point.
        VersioningSdk.initialize(
            url = AppBuildConfigModule.serverUrl + "versioning/",
            sslRequired = sslRequired,
            sslConfigurationProvider = {
                Timber.tag("SslConfigurationProvider").d("VersioningSdkInitializer: Using SafeOkHttpClient with SSL configuration")
                val certificatesResources = getCertificatesResourceUseCase.execute()
                val appCertificates = certificatesResources.appCertificates
                val certificatesPattern = certificatesResources.talreZoPattern

                SslConfiguration(
                    sslPattern = certificatesPattern,
                    sslCertificates = appCertificates
                )
            },
            interceptors = listOf(sessionAuthenticationHeaderInterceptor),
            isDebug = false
        )
    }

    /**
     * App Startup runs ResourcesSdkInitializer.create first, so ResourcesSdk.initialize has
     * already been called before this SDK is configured and before its certificate provider can be
     * invoked.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            ResourcesSdkInitializer::class.java
        )
    }
}
