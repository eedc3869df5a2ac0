/*
 * Supplies an OkSse server-sent-events client over an OkHttp client whose read timeout defaults to
 * zero, which OkHttp treats as no timeout, so long-lived streams are not cut off.
 */
package com.dorsafen.commons.core.infrastructure.api

import com.here.oksse.OkSse
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ServerSentEventDependencies {

    fun getOkSse(okHttpClient: OkHttpClient): OkSse = OkSse(okHttpClient)

    fun getOkHttpClient(
        timeout: Long = 0,
        unit: TimeUnit = TimeUnit.SECONDS,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(timeout, unit)
            .retryOnConnectionFailure(true)
            .build()
    }
}
