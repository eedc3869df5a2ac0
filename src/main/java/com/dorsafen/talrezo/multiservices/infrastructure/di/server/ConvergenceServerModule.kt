/*
 * Builds the Convergence Retrofit instances and the API services created from them. The main
 * instance only adds the Convergence base URL to the shared Retrofit.Builder, so it carries the
 * shared interceptors, Gson converter, gzip support and page call adapter. A second instance is
 * assembled on its own, with gzip off, only the session interceptor and a default page call
 * adapter. All five service providers create their proxies from the main ConvergenceRetrofit
 * instance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.banner.BannersService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.benefits.BenefitsService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.benefits.DeprecatedBenefitsService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.centralmessages.CentralMessagesService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.consumption.ExpendituresService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object ConvergenceServerModule {

    /**
     * Creates the primary Retrofit instance for Convergence services.
     * Inherits all configuration (OkHttpClient, interceptors, converters) from the
     * centralized [Retrofit.Builder] provided by [CommonServerModule].
     */
    @Provides
    @Singleton
    @ConvergenceRetrofit
    fun provideRetrofit(
        @ConvergenceBaseUrl baseUrl: String,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit = retrofitBuilder
            .baseUrl(baseUrl)
            .build()

    /**
     * Creates a deprecated Retrofit instance using the shared [OkHttpClient.Builder].
     * Does NOT inherit from [CommonServerModule.provideRetrofitBuilder].
     */
    @Provides
    @Singleton
    @DeprecatedMultiServicesSdkRetrofit
    fun provideDeprecatedRetrofit(
        @ConvergenceBaseUrl baseUrl: String,
        @ConvergenceDebugMode isDebug: Boolean,
        okHttpClientBuilder: OkHttpClient.Builder,
        sessionAuthenticationHeaderInterceptor: SessionAuthenticationHeaderInterceptor
    ): Retrofit {
        // No GsonBuilder is passed in, so the enum and GeoJSON adapters registered in
        // CommonServerModule are not handed to getRetrofitBuilder here. The
        // DuplicatedRequestInterceptor is left out as well.
        return RetrofitDependencies
            .getRetrofitBuilder(
                baseUrl = baseUrl,
                isDebug = isDebug,
                okHttpClientBuilder = okHttpClientBuilder,
                supportGzipRequest = false,
                interceptors = arrayOf(sessionAuthenticationHeaderInterceptor)
            )
            .apply {
                // Page call adapter with its default configuration.
                addCallAdapterFactory(ApiPageCallAdapterFactory.create())
            }
            .build()
    }

    /**
     * Each provider turns ConvergenceRetrofit into a proxy for its interface with Retrofit.create.
     * Under the singleton scope there is one proxy per interface, all sharing one client
     * configuration.
     */
    @Provides
    @Singleton
    fun provideExpenditureService(
        @ConvergenceRetrofit retrofit: Retrofit
    ): ExpendituresService {
        return retrofit.create(ExpendituresService::class.java)
    }

    @Provides
    @Singleton
    fun provideBannersService(
        @ConvergenceRetrofit retrofit: Retrofit
    ): BannersService {
        return retrofit.create(BannersService::class.java)
    }

    @Provides
    @Singleton
    fun provideBenefitsService(
        @ConvergenceRetrofit retrofit: Retrofit
    ): BenefitsService {
        return retrofit.create(BenefitsService::class.java)
    }

    @Provides
    @Singleton
    fun provideCentralMessagesService(
        @ConvergenceRetrofit retrofit: Retrofit
    ): CentralMessagesService {
        return retrofit.create(CentralMessagesService::class.java)
    }

    /**
     * Despite its name, this service is built from ConvergenceRetrofit rather than
     * DeprecatedMultiServicesSdkRetrofit, so it gets gzip support and the shared page call adapter
     * headers.
     */
    @Provides
    @Singleton
    fun provideDeprecatedBenefitsService(
        @ConvergenceRetrofit retrofit: Retrofit
    ): DeprecatedBenefitsService {
        return retrofit.create(DeprecatedBenefitsService::class.java)
    }
}
