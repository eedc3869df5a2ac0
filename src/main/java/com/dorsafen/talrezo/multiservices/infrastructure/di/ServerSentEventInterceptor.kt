/*
 * Sends each request on with an authentication header added. It copies the outgoing request into a
 * new builder, lets the injected AbstractAuthenticationHeaderInterceptor write its header onto
 * that builder, and then proceeds the chain with the rebuilt request.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class ServerSentEventInterceptor @Inject constructor(
    private val sessionAuthenticationHeaderInterceptor: AbstractAuthenticationHeaderInterceptor
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // The header goes onto the builder copy, because OkHttp requests are immutable and the
            // chain's original cannot be changed.
            sessionAuthenticationHeaderInterceptor.setAuthenticationHeader(this)
        }

        return chain.proceed(request.build())
    }
}
