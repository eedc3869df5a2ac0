/*
 * Dagger module for notifications wiring: it exposes the session header interceptor under its
 * abstract type, and builds the singleton Retrofit tagged NotificationsSdkRetrofit against the
 * NotificationsPushBaseUrl string. It also builds a singleton OkSse client for server-sent events.
 * The OkSse client is configured from the injected OkHttpClient.Builder, not the Retrofit builder,
 * so its timeout and interceptors are set separately.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.multiservices.infrastructure.di.IsDebug
import com.dorsafen.talrezo.notificationssdk.infrastructure.di.NotificationsSdkRetrofit
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor
import com.dorsafen.talrezo.multiservices.infrastructure.di.ServerSentEventInterceptor
import com.here.oksse.OkSse
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
object NotificationsSdkModule {

    @Provides
    @Singleton
    fun provideSessionHeaderInterceptor(
        sessionAuthenticationHeaderInterceptor: SessionAuthenticationHeaderInterceptor
    ): AbstractAuthenticationHeaderInterceptor {
        // Returning the concrete instance means anything injecting
        // AbstractAuthenticationHeaderInterceptor receives the
        // SessionAuthenticationHeaderInterceptor binding.
        return sessionAuthenticationHeaderInterceptor
    }

    @Provides
    @Singleton
    @NotificationsSdkRetrofit
    fun provideNotificationsServerRetrofit(
        @NotificationsPushBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @Singleton
    fun provideOkSSE(
        okHttpClientBuilder: OkHttpClient.Builder,
        @IsDebug isDebug: Boolean,
        serverSentEventInterceptor: ServerSentEventInterceptor,
    ): OkSse {
        // No read timeout so the event stream stays open
        val okHttpClient = okHttpClientBuilder
            .readTimeout(0, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // In debug builds HEADERS logs request and response lines plus headers; otherwise BASIC
        // logs only those lines. Bodies are never logged.
        httpLoggingInterceptor.setLevel(if (isDebug) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.BASIC)

        // The logging interceptor is added first, so it runs before serverSentEventInterceptor on
        // each request and after it on each response.
        val client = okHttpClient
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(serverSentEventInterceptor)
            .build()

        return OkSse(client)
    }
}
