/*
 * Answers connectivity queries from the ConnectivityManager's active NetworkInfo. It looks that
 * NetworkInfo up again on every call, so each result reflects the network at that moment.
 */
package com.dorsafen.commons.core.infrastructure.system.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class AndroidConnectivityProviderApi19Impl: AndroidConnectivityProvider {
    private fun getConnectivityManager(context: Context): ConnectivityManager {
        // The cast throws if the service lookup returns null.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun getNetworkInfo(connectivityManager: ConnectivityManager): NetworkInfo? {
        return connectivityManager.activeNetworkInfo
    }

    override fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = getConnectivityManager(context)
        val networkInfo = getNetworkInfo(connectivityManager)
        // With no active network, networkInfo is null and the result is false.
        return networkInfo?.isConnected == true
    }

    override fun getConnectivityType(context: Context): ConnectivityType {
        val connectivityManager = getConnectivityManager(context)
        val networkInfo = getNetworkInfo(connectivityManager)

        // Mobile maps to GSM and Wi-Fi maps to WIFI. Any other type, such as Ethernet, gives
        // UNDEFINED, and so does having no active network.
        return networkInfo?.let {
            when(it.type) {
                ConnectivityManager.TYPE_MOBILE -> ConnectivityType.GSM
                ConnectivityManager.TYPE_WIFI -> ConnectivityType.WIFI
                else -> ConnectivityType.UNDEFINED
            }
        } ?: ConnectivityType.UNDEFINED
    }
}
