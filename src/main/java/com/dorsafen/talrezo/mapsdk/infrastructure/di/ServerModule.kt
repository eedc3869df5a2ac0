/*
 * Builds the SDK's network stack: one base OkHttpClient, four Retrofit instances that each copy it
 * through newBuilder with 60-second call and read timeouts, and the service interfaces created
 * from those instances. Three Retrofits serve the HERE reverse-geocoding, autocomplete and lookup
 * hosts, each using the configured HERE base URL when it is set and its own host otherwise. The
 * fourth uses the injected base URL, a Gson converter and a page call adapter, and serves tile
 * queries. Every provider is a singleton, so each client and service is created once per
 * component.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di

import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereGeocoderService
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereLookupService
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereReverseGeocodeService
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.api.TileQueryService
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

@Module
internal object ServerModule {
    @Provides
    @Singleton
    @MapSdkOkHttpClient
    fun provideOkHttpClient(): OkHttpClient {
        // Clients derived through newBuilder share this client's connection pool and dispatcher,
        // so the four Retrofits reuse connections while keeping their own interceptors and
        // timeouts.
        return OkHttpClient()
    }

    @Provides
    @Singleton
    @HereReverseGeocodeRetrofit
    fun provideHereReverseGeocodeRetrofit(
        @MapSdkOkHttpClient okHttpClient: OkHttpClient,
        mapSdkConfiguration: MapSdkConfiguration,
    ): Retrofit {
        val logging = HttpLoggingInterceptor()
        // At level NONE the interceptor passes traffic through without logging, so the HERE
        // clients never log, whatever the debug mode.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)

        // A non-null hereBaseUrl replaces the host for all three HERE Retrofits alike, so setting
        // it sends reverse-geocoding, autocomplete and lookup calls to that one host. The call
        // timeout bounds the whole call, including redirects and retries, while the read timeout
        // bounds each wait for response data.
        return RetrofitDependencies.getRetrofitBuilder(
            baseUrl = mapSdkConfiguration.hereBaseUrl ?: "https://revgeocode.search.hereapi.com/",
            isDebug = false,
            okHttpClientBuilder = okHttpClient.newBuilder()
                .callTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging),
        ).build()
    }

    @Provides
    @Singleton
    @HereGeocoderRetrofit
    fun provideHereGeocoderRetrofit(
        @MapSdkOkHttpClient okHttpClient: OkHttpClient,
        mapSdkConfiguration: MapSdkConfiguration,
    ): Retrofit {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)

        // Same builder as the reverse-geocoding Retrofit; only the fallback host differs.
        return RetrofitDependencies.getRetrofitBuilder(
            baseUrl = mapSdkConfiguration.hereBaseUrl ?: "https://autocomplete.search.hereapi.com/",
            isDebug = false,
            okHttpClientBuilder = okHttpClient.newBuilder()
                .callTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging),
        ).build()
    }

    @Provides
    @Singleton
    @HereLookupRetrofit
    fun provideHereLookupRetrofit(
        @MapSdkOkHttpClient okHttpClient: OkHttpClient,
        mapSdkConfiguration: MapSdkConfiguration,
    ): Retrofit {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)

        // Same builder again, this time falling back to the lookup host.
        return RetrofitDependencies.getRetrofitBuilder(
            baseUrl = mapSdkConfiguration.hereBaseUrl ?: "https://lookup.search.hereapi.com/",
            isDebug = false,
            okHttpClientBuilder = okHttpClient.newBuilder()
                .callTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging),
        ).build()
    }

    @Provides
    @Singleton
    @MapSdkRetrofit
    fun provideMapSdkRetrofit(
        @MapSdkOkHttpClient okHttpClient: OkHttpClient,
        @MapBoxBaseUrl baseUrl: String,
        @MapDebugMode isDebug: Boolean,
        gsonBuilder: GsonBuilder,
    ): Retrofit {
        val logging = HttpLoggingInterceptor()
        // BODY logs the headers and bodies of requests and responses when debug mode is on;
        // otherwise nothing is logged.
        logging.setLevel(if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)

        // The converter is built from the injected GsonBuilder, so any adapters or naming policy
        // registered on it apply to this Retrofit's responses.
        val gsonConverterFactory = RetrofitDependencies.getGsonConverterFactory(gsonBuilder)

        // isDebug is passed through here, whereas the HERE builders always receive false; its
        // effect is decided inside RetrofitDependencies.
        val retrofitBuilder = RetrofitDependencies.getRetrofitBuilder(
            baseUrl = baseUrl,
            isDebug = isDebug,
            okHttpClientBuilder = okHttpClient.newBuilder()
                .callTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging),
            gsonConverterFactory = gsonConverterFactory,
        )

        // The page call adapter factory lets service methods use the return types it handles;
        // Retrofit tries call adapter factories in the order they were added.
        return retrofitBuilder.addCallAdapterFactory(
            ApiPageCallAdapterFactory.Companion.create()
        ).build()
    }

    /**
     * retrofit.create returns a proxy implementing the interface; the qualifier picks the Retrofit
     * whose base URL belongs to that service.
     */
    @Provides
    @Singleton
    fun provideHereGeocodingService(@HereGeocoderRetrofit retrofit: Retrofit): HereGeocoderService {
        return retrofit.create(HereGeocoderService::class.java)
    }

    @Provides
    @Singleton
    fun provideHereReverseGeocodingService(@HereReverseGeocodeRetrofit retrofit: Retrofit): HereReverseGeocodeService {
        return retrofit.create(HereReverseGeocodeService::class.java)
    }

    @Provides
    @Singleton
    fun provideHereLookupService(@HereLookupRetrofit retrofit: Retrofit): HereLookupService {
        return retrofit.create(HereLookupService::class.java)
    }

    @Provides
    @Singleton
    fun provideTileQueryService(@MapSdkRetrofit retrofit: Retrofit): TileQueryService {
        // TileQueryService is the only service in this module built on the Gson-configured
        // MapSdkRetrofit.
        return retrofit.create(TileQueryService::class.java)
    }
}
