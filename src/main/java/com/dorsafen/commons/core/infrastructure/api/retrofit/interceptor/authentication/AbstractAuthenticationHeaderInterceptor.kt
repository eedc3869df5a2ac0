/*
 * Adds an Authorization header to OkHttp requests, using a value supplied by a subclass, and
 * decides for each request whether to send it. intercept reads the @Authentication annotation from
 * the request's Retrofit Invocation tag and checks it against the types the subclass allows. If no
 * header is sent, the header is stripped. When a request sent with the header comes back 401,
 * refreshAuthentication runs under a lock and the request is retried once with a newly read value.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

abstract class AbstractAuthenticationHeaderInterceptor : Interceptor {

    /**
     * Null or blank means every request goes out with the Authorization header removed.
     */
    protected abstract fun getAuthorizationHeaderValue(): String?

    protected abstract fun getAllowedAuthorizationTypes(): List<AuthenticationType>

    open fun mustHaveAnnotation(): Boolean = false

    /**
     * Runs after a 401 while refreshTokenLock is held, and any Throwable it throws is rethrown as
     * an IOException. The default does nothing, so the retry reuses the same value.
     */
    @Suppress("TooGenericExceptionCaught")
    open suspend fun refreshAuthentication() {}

    /**
     * Makes concurrent 401 handling on this instance refresh and retry one call at a time.
     */
    private val refreshTokenLock: Any = Any()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The tag is null for requests that Retrofit did not build, and annotationPresent is then
        // false.
        val invocation = request.tag(Invocation::class.java)
        val annotationPresent = invocation
            ?.method()
            ?.isAnnotationPresent(Authentication::class.java)
            ?: false

        val authorizationHeaderValue = getAuthorizationHeaderValue()
        val hasAuthorizationToken = !authorizationHeaderValue.isNullOrBlank()
        val mustExecuteRequest = mustHaveAnnotation().not() || annotationPresent

        // For example, a blank value, or mustHaveAnnotation true on an unannotated method, sends
        // the request with the header stripped.
        return if (hasAuthorizationToken.not() || mustExecuteRequest.not()) {
            chain
                .proceed(executeRequest(request))
        } else {
            val authentication = invocation
                ?.method()
                ?.getAnnotation(Authentication::class.java)

            // The !! holds because annotationPresent guarantees the annotation exists. For
            // example, a BASIC-only subclass seeing a BEARER method sends no header.
            if (
                annotationPresent &&
                getAllowedAuthorizationTypes()
                    .toSet()
                    .contains(authentication!!.type)
                    .not()
            ) {
                return chain
                    .proceed(executeRequest(request))
            } else {
                val authorizedRequest = executeRequest(request, authorizationHeaderValue)
                val response = chain
                    .proceed(authorizedRequest)

                // Only one retry is made, and its response is returned even if it is also 401.
                if (response.code == HTTP_UNAUTHORIZED) {
                    synchronized(refreshTokenLock) {
                        runBlocking {
                            try {
                                refreshAuthentication()
                            } catch (cause: Throwable) {
                                throw IOException(cause)
                            }
                        }

                        // The value is read again so the retry carries whatever
                        // refreshAuthentication stored.
                        val refreshedAuthorizedRequest = executeRequest(
                            originalRequest = request,
                            value = getAuthorizationHeaderValue()
                        )

                        // The first response is closed before proceeding again so its body is
                        // released.
                        response.close()

                        chain
                            .proceed(refreshedAuthorizedRequest)
                    }
                } else {
                    response
                }
            }
        }
    }

    /**
     * Applies the same set-or-remove rule as executeRequest, for requests built outside intercept.
     */
    fun setAuthenticationHeader(requestBuilder: Request.Builder) {
        val header = getAuthorizationHeaderValue()

        if (header.isNullOrBlank())
            requestBuilder.removeHeader(AUTHORIZATION_HEADER)
        else
            requestBuilder.header(AUTHORIZATION_HEADER, header)
    }

    /**
     * header() replaces rather than appends, so any Authorization value set by the caller is
     * overwritten or removed.
     */
    private fun executeRequest(originalRequest: Request, value: String? = null): Request {
        return originalRequest.newBuilder().apply {
            if (!value.isNullOrBlank())
                header(AUTHORIZATION_HEADER, value)
            else
                removeHeader(AUTHORIZATION_HEADER)
        }.build()
    }

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
