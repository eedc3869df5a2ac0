/*
 * OkHttp interceptor that reads the Retrofit Invocation tag of each request and, if the called
 * method carries HeaderValueValidator, checks every listed header before the call proceeds. A
 * required header that is missing, or that toNullIfBlank turns into null, throws
 * RequiredHeaderException. A present value that isHeaderValueValid rejects throws
 * InvalidHeaderException. Otherwise the request passes on unchanged.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.headervalidator

import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

open class HeaderValueValidatorInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.tag(Invocation::class.java)?.method()?.isAnnotationPresent(HeaderValueValidator::class.java) == true) {

            request.tag(Invocation::class.java)?.method()?.getAnnotation(HeaderValueValidator::class.java)!!.headerValue.forEach { headerValue: HeaderValue ->
                val headerIsRequired = headerValue.isRequired
                val headerValueFromRequest = request.headers[headerValue.name]

                // A missing header, or one that toNullIfBlank maps to null, is an error only when
                // it is required; optional ones are skipped without validation.
                if (headerValueFromRequest?.toNullIfBlank() == null) {
                    if (headerIsRequired) {
                        throw RequiredHeaderException("Header ${headerValue.name} cannot be empty or null!")
                    }
                } else if (!isHeaderValueValid(headerValue.name, headerValueFromRequest)) {
                    throw InvalidHeaderException("Header ${headerValue.name} has an invalid value: $headerValueFromRequest")
                }
            }
        }

        return chain.proceed(request)
    }

    /**
     * Open hook that subclasses can override to check a present header value; here it returns true
     * for any value.
     */
    open fun isHeaderValueValid(headerName: String, headerValue: String): Boolean {
        // TODO: For now is a dummy implementation that returns always true
        return true
    }
}
