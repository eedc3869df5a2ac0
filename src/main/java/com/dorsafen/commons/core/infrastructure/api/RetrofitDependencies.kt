/*
 * Assembles Retrofit builders backed by an OkHttp client with second-based timeouts, connection
 * retry, fixed JSON headers, a no-content interceptor, optional gzip, caller interceptors and,
 * added last, a logging interceptor. The shorter getRetrofitBuilder overload forwards to the
 * longer one with null timeouts, which fall back to the 60, 60 and 30 second defaults. JSON
 * conversion uses a Gson converter with the case-insensitive enum adapter registered. The
 * OkHttpClient.Builder passed in is configured in place, so each call appends another set of
 * interceptors to it.
 */
package com.dorsafen.commons.core.infrastructure.api

import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.GzipInterceptor
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.NoContentInterceptor
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitDependencies {

    private const val DEFAULT_READ_TIMEOUT: Long = 60
    private const val DEFAULT_WRITE_TIMEOUT: Long = 60
    private const val DEFAULT_CONNECT_TIMEOUT: Long = 30

    /**
     * Passes null for all three timeouts, so the overload below substitutes the defaults.
     */
    fun getRetrofitBuilder(
        baseUrl: String?,
        isDebug: Boolean,
        okHttpClientBuilder: OkHttpClient.Builder,
        gsonConverterFactory: GsonConverterFactory = getGsonConverterFactory(),
        headerLevel: HttpLoggingInterceptor.Level? = null,
        supportGzipRequest: Boolean = false,
        vararg interceptors: Interceptor,
    ): Retrofit.Builder = getRetrofitBuilder(
        baseUrl,
        isDebug,
        okHttpClientBuilder,
        gsonConverterFactory,
        null,
        null,
        null,
        headerLevel,
        supportGzipRequest,
        *interceptors,
    )

    fun getRetrofitBuilder(
        baseUrl: String?,
        isDebug: Boolean,
        okHttpClientBuilder: OkHttpClient.Builder,
        gsonConverterFactory: GsonConverterFactory = getGsonConverterFactory(),
        readTimeout: Long? = null,
        writeTimeout: Long? = null,
        connectTimeout: Long? = null,
        headerLevel: HttpLoggingInterceptor.Level? = null,
        supportGzipRequest: Boolean = false,
        vararg interceptors: Interceptor,
    ): Retrofit.Builder {
        val builder = Retrofit.Builder()

        // A null baseUrl leaves the builder without one, and Retrofit.Builder.build() fails until
        // the caller sets it.
        baseUrl?.let(builder::baseUrl)

        builder.addConverterFactory(gsonConverterFactory)

        builder.client(
            getOkHttpClient(
                isDebug,
                okHttpClientBuilder,
                readTimeout ?: DEFAULT_READ_TIMEOUT,
                writeTimeout ?: DEFAULT_WRITE_TIMEOUT,
                connectTimeout ?: DEFAULT_CONNECT_TIMEOUT,
                headerLevel,
                supportGzipRequest,
                *interceptors,
            ),
        )

        return builder
    }

    /**
     * Registers the enum adapter factory on the given GsonBuilder itself, so a builder passed in
     * keeps that registration afterwards.
     */
    fun getGsonConverterFactory(
        gsonBuilder: GsonBuilder = GsonBuilder(),
    ): GsonConverterFactory {
        gsonBuilder.registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
        return GsonConverterFactory.create(gsonBuilder.create())
    }

    private fun getOkHttpClient(
        isDebug: Boolean,
        okHttpClientBuilder: OkHttpClient.Builder,
        readTimeout: Long = DEFAULT_READ_TIMEOUT,
        writeTimeout: Long = DEFAULT_WRITE_TIMEOUT,
        connectTimeout: Long = DEFAULT_CONNECT_TIMEOUT,
        headerLevel: HttpLoggingInterceptor.Level? = null,
        supportGzipRequest: Boolean = false,
        vararg interceptors: Interceptor,
    ): OkHttpClient {
        val okHttpClient = okHttpClientBuilder
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(getHeadersInterceptor())
            .addInterceptor(NoContentInterceptor())

        if (supportGzipRequest) {
            okHttpClient.addInterceptor(GzipInterceptor())
        }

        interceptors.forEach(okHttpClient::addInterceptor)

        // OkHttp runs application interceptors in the order they are added, so this logger, being
        // last, sees each request after the header, gzip and caller interceptors have changed it.
        okHttpClient.addInterceptor(getLogInterceptor(isDebug, headerLevel))

        return okHttpClient.build()
    }

    /**
     * header() replaces any existing value, so these two headers override values set on the
     * Retrofit call. Connection: close asks the server to drop the connection after each response.
     */
    private fun getHeadersInterceptor(): Interceptor =
        Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()

            requestBuilder.header("Content-Type", "application/json")
            requestBuilder.header("Connection", "close")
            chain.proceed(requestBuilder.build())
        }

    private fun getLogInterceptor(
        isDebug: Boolean,
        headerLevel: HttpLoggingInterceptor.Level? = null,
    ): Interceptor {
        val interceptor = HttpLoggingInterceptor()

        // An explicit headerLevel wins over isDebug. Null with isDebug true gives BODY, null with
        // false gives BASIC, and NONE gives NONE whatever isDebug is.
        val logLevel = headerLevel ?: if (isDebug) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.BASIC
        }
        interceptor.level = logLevel

        return interceptor
    }
}
