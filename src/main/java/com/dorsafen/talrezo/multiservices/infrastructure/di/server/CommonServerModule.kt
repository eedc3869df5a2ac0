/*
 * Supplies the network building blocks that the other server modules combine. These are a fixed
 * date formatter, a GsonBuilder with extra type adapters and the Gson made from it, an
 * OkHttpClient.Builder chosen by the SSL flag, and a shared Retrofit.Builder. The GsonBuilder and
 * the OkHttpClient.Builder feed into getRetrofitBuilder, and other modules finish the result by
 * giving it a base URL. Every binding is a singleton, so all consumers share the same mutable
 * builder instances.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceServerDateTimeFormatter
import com.dorsafen.commons.core.domain.network.SslConfiguration
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.okhttpclient.SafeOkHttpClient
import com.dorsafen.commons.core.infrastructure.api.okhttpclient.UnsafeOkHttpClient
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.DuplicatedRequestInterceptor
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.geojson.GeometryAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber

@Module
object CommonServerModule {
    /**
     * The formatter is fixed to the Portugal locale and the UTC time zone. It is injected only
     * where ConvergenceServerDateTimeFormatter is requested.
     */
    @Provides
    @Singleton
    @ConvergenceServerDateTimeFormatter
    fun provideDateTimeFormatter(): DateTimeFormatter = DateTimeFormatter(
        locale = localePortugal,
        timeZone = timezoneUtc
    )

    @Provides
    @Singleton
    fun gsonBuilder(): GsonBuilder {
        // The shared builder is returned rather than a Gson, so later registrations on it affect
        // every Gson or converter created from it afterwards.
        return GsonBuilder()
            .registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
            .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
            .registerTypeAdapterFactory(GeometryAdapterFactory.create())
    }

    @Provides
    @Singleton
    fun gson(
        gsonBuilder: GsonBuilder
    ): Gson {
        // create() makes a Gson from the builder's registrations at that moment, and the singleton
        // scope keeps it to one instance.
        return gsonBuilder.create()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ConvergenceSSLRequired sslRequired: Boolean,
        resourcesRepository: IResourcesRepository
    ): OkHttpClient.Builder {
        // When SSL is required, the client builder comes from SafeOkHttpClient with an
        // SslConfiguration. Otherwise the UnsafeOkHttpClient builder is returned and no
        // certificates are read.
        return if (sslRequired) {
            SafeOkHttpClient.build {
                Timber.tag("SslConfigurationProvider")
                    .d("AuthenticationSdkOkHttpClientBuilder: Using SafeOkHttpClient with SSL configuration")
                // The certificates entity is read inside the block given to
                // SafeOkHttpClient.build, so the repository is queried whenever that block runs.
                val certificate = resourcesRepository.certificatesEntity
                SslConfiguration(
                    sslPattern = certificate.talreZoPattern,
                    sslCertificates = certificate.appCertificates
                )
            }.builder
        } else {
            UnsafeOkHttpClient.builder
        }
    }

    /**
     * Provides the shared [Retrofit.Builder] without a base URL, configured with the session
     * authentication and duplicated request interceptors and an [ApiPageCallAdapterFactory].
     *
     * Consumers such as [ConvergenceServerModule.provideRetrofit] and [CoreSdkModule]
     * set their own base URL on it before building.
     */
    @Provides
    @Singleton
    fun provideRetrofitBuilder(
        okHttpClientBuilder: OkHttpClient.Builder,
        @ConvergenceDebugMode isDebug: Boolean,
        gsonBuilder: GsonBuilder,
        sessionAuthenticationHeaderInterceptor: SessionAuthenticationHeaderInterceptor
    ): Retrofit.Builder {
        // The base URL is null here, so every consumer must call baseUrl before build. Gzip
        // request support is on here, unlike the builders in AuthenticationSdkModule and the
        // deprecated Convergence Retrofit.
        val builder = RetrofitDependencies.getRetrofitBuilder(
            baseUrl = null,
            isDebug = isDebug,
            okHttpClientBuilder = okHttpClientBuilder,
            gsonConverterFactory = RetrofitDependencies.getGsonConverterFactory(gsonBuilder),
            supportGzipRequest = true,
            interceptors = arrayOf(
                sessionAuthenticationHeaderInterceptor,
                DuplicatedRequestInterceptor()
            )
        )
        // Every Retrofit built from this builder gets this page call adapter. The parking-helper
        // Retrofit is one of them, and its repository reads the Next-Prediction-Refresh header.
        builder.addCallAdapterFactory(
            ApiPageCallAdapterFactory.create(
                additionalHeaderKey = listOf("user-type", "Next-Prediction-Refresh")
            )
        )
        // The same builder instance goes to every consumer. Each baseUrl call replaces the URL
        // left by the previous consumer, so a URL must always be set right before build.
        return builder
    }
}
