/*
 * Reads the Retrofit annotation before proceeding, then rewrites only the status and body of a
 * matching response. Headers and other fields stay as newBuilder copies them.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation

/**
 * Interceptor that converts "204 No Content" responses of methods annotated with
 * [Http204ToEmptyHttp200Converter] into a successful "200 OK" response with an empty JSON body (`{}`).
 */
class NoContentInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Retrofit tags the requests it builds with an Invocation, and the result is false when
        // that tag is missing or the method is not annotated.
        val isMethodAnnotated = (request.tag(Invocation::class.java)?.method()?.isAnnotationPresent(
            Http204ToEmptyHttp200Converter::class.java
        )) == true

        var response = chain.proceed(request)

        // A 204 from an unannotated method, or any other status from an annotated one, passes
        // through untouched.
        if (response.code == 204 && isMethodAnnotated) {
            response = response.newBuilder().run {
                code(200)
                body(JsonObject().toString().toResponseBody("application/json".toMediaType()))
                build()
            }
        }

        return response
    }
}
