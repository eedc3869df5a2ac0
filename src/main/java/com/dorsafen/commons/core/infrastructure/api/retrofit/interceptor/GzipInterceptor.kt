/*
 * Asks the server for gzip and, when the response's Content-Encoding or Content-Type marks it as
 * gzipped, replaces it with a copy whose body holds the decompressed bytes. isGzipped decides
 * which case applies, and unzip builds the copy and strips the headers that described the
 * compressed form.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.GzipSource
import okio.buffer

class GzipInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptedRequest = chain.request().newBuilder().run {
            // addHeader appends rather than replaces, so any Accept-Encoding already on the
            // request is kept alongside this one.
            addHeader("Accept-Encoding", CONTENT_ENCODING_HEADER_VALUE)
            build()
        }

        val initialResponse = chain.proceed(interceptedRequest)
        return if (initialResponse.isGzipped()) {
            initialResponse.unzip()
        } else {
            initialResponse
        }
    }

    private fun Response.unzip(): Response {
        // With no body there is nothing to decompress, so the response is returned unchanged.
        if (body == null) return this
        val gzipSource = GzipSource(body!!.source())
        // The whole decompressed body is read into memory as raw bytes.
        val bodyString = body!!.use { gzipSource.buffer().readByteString() }
        val unzippedResponseBody = bodyString.toResponseBody(body!!.contentType())
        // Content-Encoding and Content-Length described the compressed body, so they no longer fit
        // the new one; the Content-Type header is dropped too, though the new body keeps the
        // original media type.
        val headers = headers.newBuilder()
            .removeAll(CONTENT_ENCODING_HEADER)
            .removeAll(CONTENT_TYPE_HEADER)
            .removeAll("Content-Length")
            .build()
        return this.newBuilder().headers(headers).body(unzippedResponseBody).message(message).build()
    }

    private fun Response.isGzipped(): Boolean {
        val contentEncoding = header(CONTENT_ENCODING_HEADER)
        // Matches are exact and case-insensitive, so Content-Encoding: GZIP passes, but gzip, br
        // or application/gzip; charset=binary does not.
        return (contentEncoding != null && contentEncoding.equals(CONTENT_ENCODING_HEADER_VALUE, true))
                ||
               header(CONTENT_TYPE_HEADER)?.run {
                  equals(CONTENT_TYPE_HEADER_GZIP_VALUE, true)
                          ||
                          equals(CONTENT_TYPE_HEADER_XGZIP_VALUE, true)
              } ?: false
    }

    companion object {
        private const val CONTENT_ENCODING_HEADER = "Content-Encoding"
        private const val CONTENT_ENCODING_HEADER_VALUE = "gzip"
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_GZIP_VALUE = "application/gzip"
        private const val CONTENT_TYPE_HEADER_XGZIP_VALUE = "application/x-gzip"
    }
}
