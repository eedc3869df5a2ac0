package com.dorsafen.commons.core.infrastructure.system.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class AndroidConnectivityProviderApi23Impl: AndroidConnectivityProvider {
    private fun getNetworkCapabilities(context: Context): NetworkCapabilities? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    }

    override fun isNetworkAvailable(context: Context): Boolean {
        return getNetworkCapabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun getConnectivityType(context: Context): ConnectivityType {
        val capabilities = getNetworkCapabilities(context)
        return when {
            capabilities == null -> ConnectivityType.UNDEFINED
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityType.GSM
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectivityType.WIFI
            else -> ConnectivityType.UNDEFINED
        }
    }
}
