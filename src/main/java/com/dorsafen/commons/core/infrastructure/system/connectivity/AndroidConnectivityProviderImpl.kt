/*
 * Sends every connectivity query to an AndroidConnectivityProviderApi23Impl, which is created on
 * first use and then reused.
 */
package com.dorsafen.commons.core.infrastructure.system.connectivity

import android.content.Context

class AndroidConnectivityProviderImpl: AndroidConnectivityProvider {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
     * instance.
     */
    private val provider: AndroidConnectivityProvider by lazy {
        AndroidConnectivityProviderApi23Impl()
    }

    override fun isNetworkAvailable(context: Context): Boolean {
        return provider.isNetworkAvailable(context)
    }

    override fun getConnectivityType(context: Context): ConnectivityType {
        return provider.getConnectivityType(context)
    }
}
