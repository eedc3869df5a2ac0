@file:JvmName("HttpURLConnectionExtensionKt")

package com.dorsafen.commons.core.domain.network

/**
 * Unknown error of the server.
 */
val HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR
    get() = 520
