package com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter

import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts Call<T> to Call<ApiPage<T>>: the body becomes the page items, and the page metadata comes
 * from the named headers.
 */
class ApiPageCallAdapter<T>(
    private val pageDataType: Type,
    private val totalCountHeaderKey: String,
    private val sizeHeaderKey: String,
    private val versionHeaderKey: String,
    private val otherHeaderKey: List<String>?,
) : CallAdapter<T, Call<ApiPage<T>>> {

    override fun responseType(): Type = pageDataType

    override fun adapt(call: Call<T>): Call<ApiPage<T>> = ApiPageCall(call)

    private fun toPage(response: Response<T>): Response<ApiPage<T>> {
        if (!response.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            return Response.error(response.errorBody()!!, response.raw())
        }
        val headers = response.headers()
        val page = ApiPage(
            totalCount = headers[totalCountHeaderKey]?.toIntOrNull(),
            size = headers[sizeHeaderKey]?.toIntOrNull(),
            version = headers[versionHeaderKey]?.toLongOrNull(),
            additionalHeaders = otherHeaderKey?.mapNotNull { key -> headers[key]?.let { key to it } }?.toMap(),
            items = response.body() as T,
        )
        return Response.success(page, response.raw())
    }

    private inner class ApiPageCall(private val delegate: Call<T>) : Call<ApiPage<T>> {

        override fun execute(): Response<ApiPage<T>> = toPage(delegate.execute())

        override fun enqueue(callback: Callback<ApiPage<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ApiPageCall, toPage(response))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@ApiPageCall, t)
                }
            })
        }

        override fun clone(): Call<ApiPage<T>> = ApiPageCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
