/*
 * Blocks a POST, DELETE, PATCH or PUT while an identical request is still in flight, where
 * identical means the same method, URL and body text. The first such request puts its key into a
 * shared synchronized list and removes it when its own call ends. Subclasses can change the
 * guarded methods by overriding avoidDuplicatedRequestsForMethods.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor

import android.util.Log
import java.util.Collections
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

private const val TAG = "DuplicatedRequestInterceptor"
private const val POST_METHOD = "POST"
private const val DELETE_METHOD = "DELETE"
private const val PATCH_METHOD = "PATCH"
private const val PUT_METHOD = "PUT"

open class DuplicatedRequestInterceptor: Interceptor {
    private val requestsList: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        val requestString = requestToString(request)
        var isTracked = false

        if (avoidDuplicatedRequestsForMethods().contains(method)) {
            // The check and the add happen under one lock, so two concurrent identical requests
            // cannot both find the key missing; only the one that added the key is tracked.
            val isDuplicate = synchronized(requestsList) {
                requestsList.contains(requestString).also { if (!it) isTracked = requestsList.add(requestString) }
            }
            if (isDuplicate) {
                Log.d(TAG, "Repeated request detected! Cancelling request: ${request.method}/${request.url}")
                // The duplicate's call is cancelled, and isTracked stays false, so when this call
                // ends it does not remove the first request's key.
                chain.call().cancel()
            }
        }

        // The key is removed once the call ends, answered or failed (a failed one would otherwise
        // cancel every later identical request), so a later identical request is let through.
        return try {
            chain.proceed(request)
        } finally {
            if (isTracked) requestsList.remove(requestString)
        }
    }

    open fun avoidDuplicatedRequestsForMethods(): Array<String> = arrayOf(POST_METHOD, DELETE_METHOD, PATCH_METHOD, PUT_METHOD)

    private fun requestToString(request: Request): String {
        // The body is copied into a buffer to read its text, and a request with no body uses the
        // text null in its key.
        val requestBody = if (request.body != null) {
            val buffer = Buffer()
            request.body!!.writeTo(buffer)
            buffer.readUtf8()
        } else {
            "null"
        }
        return "Request{method=${request.method}, url=${request.url}, body=$requestBody}"
    }
}
