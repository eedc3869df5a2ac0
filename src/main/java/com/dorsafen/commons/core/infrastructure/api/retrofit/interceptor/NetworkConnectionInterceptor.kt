/*
 * Asks the connectivity provider before each request and stops the request with
 * InvalidConnectionException when no network is reported; otherwise the request passes on
 * unchanged.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor

import android.content.Context
import com.dorsafen.commons.core.domain.exception.InvalidConnectionException
import com.dorsafen.commons.core.infrastructure.system.connectivity.AndroidConnectivityProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that fails requests when there is no network connection
 */
class NetworkConnectionInterceptor(
    private val context: Context,
    private val connectivityProvider: AndroidConnectivityProvider
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Throwing here means the request never reaches later interceptors or the network, and the
        // caller gets this exception instead of a response.
        if (!isConnected()) throw InvalidConnectionException("No Internet Connection")

        return chain.proceed(chain.request())
    }

    private fun isConnected(): Boolean {
        return connectivityProvider.isNetworkAvailable(context)
    }
}
