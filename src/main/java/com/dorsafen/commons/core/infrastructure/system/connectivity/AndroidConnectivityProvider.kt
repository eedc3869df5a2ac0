/*
 * Contract for asking, given a Context, whether a network is connected and what kind of connection
 * is active.
 */
package com.dorsafen.commons.core.infrastructure.system.connectivity

import android.content.Context

interface AndroidConnectivityProvider {
    fun isNetworkAvailable(context: Context): Boolean
    fun getConnectivityType(context: Context): ConnectivityType
}
