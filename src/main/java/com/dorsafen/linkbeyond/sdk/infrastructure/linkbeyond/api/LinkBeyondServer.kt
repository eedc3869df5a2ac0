/*
 * Holds process-wide Retrofit services and a server-sent-event service for the backend, all built
 * by initializeLinkBeyondServer. Until that call, every service getter throws
 * IllegalAccessException, and calling it again replaces every service with a fresh instance. The
 * backend services share one Retrofit on baseUrl + "backend/" with the headers interceptor and the
 * header validator. Push notifications use a second Retrofit on baseUrl +
 * "notification/push/channels/" with only the headers interceptor. Because paths are concatenated,
 * baseUrl must end with a slash: "api/" gives "api/backend/", while "api" would give
 * "apibackend/".
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api

import android.content.Context
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.ServerSentEventDependencies
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.linkbeyond.sdk.infrastructure.LinkBeyondInfrastructureDependenciesInjector
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.DiscoveryManagerApiService
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.EntityManagerApiService
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.InfoManagerApiService
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.ProvisionManagerApiService
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.PushNotificationApiService
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse.LinkBeyondServerSentEventService
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondDeviceIdDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondServerConfigurationsDataProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LinkBeyondServer {

    /**
     * Resolved from the injector on first use, which is the first initialization. It is shared by
     * the headers interceptor and the SSE service.
     */
    private val linkBeyondServerConfigurationsDataProvider: LinkBeyondServerConfigurationsDataProvider by lazy {
        LinkBeyondInfrastructureDependenciesInjector.injectLinkBeyondServerConfigurationsDataProvider()
    }

    /**
     * Read only during initialization, to hand the device ID to the SSE service.
     */
    private val linkBeyondDeviceIdDataProvider: LinkBeyondDeviceIdDataProvider by lazy {
        LinkBeyondInfrastructureDependenciesInjector.injectLinkBeyondDeviceIdDataProvider()
    }

    /**
     * Assigned at the start of each initialization and shared by both Retrofit instances.
     */
    private lateinit var gsonConverterFactory: GsonConverterFactory

    /**
     * One instance is added to both the backend and the push clients, so both send the same header
     * set.
     */
    private lateinit var linkBeyondServerHeadersInterceptor: LinkBeyondServerHeadersInterceptor

    /**
     * Null means not yet initialized. The private initialize helpers below fill these fields, and
     * the public getters read them.
     */
    private var provisionManagerApiServiceOrNull: ProvisionManagerApiService? = null
    private var discoveryManagerApiServiceOrNull: DiscoveryManagerApiService? = null
    private var entityManagerApiServiceOrNull: EntityManagerApiService? = null
    private var infoManagerApiServiceOrNull: InfoManagerApiService? = null
    private var serverSentEventServiceOrNull: LinkBeyondServerSentEventService? = null
    private var pushNotificationApiServiceOrNull: PushNotificationApiService? = null

    /**
     * Every getter follows this pattern: it returns the backing field or throws
     * IllegalAccessException with the shared message when initialization has not run.
     */
    val provisionApiService: ProvisionManagerApiService
        @Throws(IllegalAccessException::class)
        get() = provisionManagerApiServiceOrNull ?: throw IllegalAccessException(
            SERVICE_UNINITIALIZED_ERROR_MESSAGE,
        )

    val entityManagerApiService: EntityManagerApiService
        @Throws(IllegalAccessException::class)
        get() = entityManagerApiServiceOrNull ?: throw IllegalAccessException(
            SERVICE_UNINITIALIZED_ERROR_MESSAGE,
        )

    val discoveryManagerApiService: DiscoveryManagerApiService
        @Throws(IllegalAccessException::class)
        get() = discoveryManagerApiServiceOrNull ?: throw IllegalAccessException(
            SERVICE_UNINITIALIZED_ERROR_MESSAGE,
        )

    val infoManagerApiService: InfoManagerApiService
        @Throws(IllegalAccessException::class)
        get() = infoManagerApiServiceOrNull ?: throw IllegalAccessException(
            SERVICE_UNINITIALIZED_ERROR_MESSAGE,
        )

    val serverSentEventService: LinkBeyondServerSentEventService
        @Throws(IllegalAccessException::class)
        get() = serverSentEventServiceOrNull ?: throw IllegalAccessException(
            SERVICE_UNINITIALIZED_ERROR_MESSAGE,
        )

    val pushNotificationApiService: PushNotificationApiService
        @Throws(IllegalAccessException::class)
        get() = pushNotificationApiServiceOrNull ?: throw IllegalAccessException(
            SERVICE_UNINITIALIZED_ERROR_MESSAGE,
        )

    /**
     * All arguments except context and baseUrl feed the headers interceptor. The appId, apiKey and
     * merchantId arguments also go straight to the SSE service, and isDebug is passed to both
     * builders and the SSE service.
     */
    fun initializeLinkBeyondServer(
        context: Context,
        baseUrl: String,
        appId: String,
        appVersion: String,
        versionCode: String,
        versionName: String,
        apiKey: String,
        merchantId: String,
        isDebug: Boolean,
    ) {
        gsonConverterFactory = GsonConverterFactory.create()

        linkBeyondServerHeadersInterceptor = LinkBeyondServerHeadersInterceptor(
            context = context,
            linkBeyondServerConfigurationsDataProvider = linkBeyondServerConfigurationsDataProvider,
            appId = appId,
            appVersion = appVersion,
            versionCode = versionCode,
            versionName = versionName,
            apiKey = apiKey,
            merchantId = merchantId,
        )

        // This Retrofit serves provision, discovery, entity and info. The
        // ApiPageCallAdapterFactory is added here only, not to the push Retrofit.
        val linkBeyondApiRetrofit = RetrofitDependencies.getRetrofitBuilder(
            baseUrl = baseUrl + "backend/",
            isDebug = isDebug,
            okHttpClientBuilder = OkHttpClient.Builder(),
            gsonConverterFactory = gsonConverterFactory,
            interceptors = *arrayOf<Interceptor>(
                linkBeyondServerHeadersInterceptor,
                LinkBeyondHeaderValidatorInterceptor(),
            ),
        ).addCallAdapterFactory(ApiPageCallAdapterFactory.create()).build()

        // These four services share one Retrofit and therefore the same client and interceptors.
        initializeProvisionManagerApiService(linkBeyondApiRetrofit)
        initializeDiscoveryManagerApiService(linkBeyondApiRetrofit)
        initializeEntityManagerApiService(linkBeyondApiRetrofit)
        initializeInfoManagerApiService(linkBeyondApiRetrofit)

        // This Retrofit has no header validator and no page call adapter, unlike the backend one.
        val pushNotificationApiRetrofit = RetrofitDependencies.getRetrofitBuilder(
            baseUrl = baseUrl + "notification/push/channels/",
            isDebug = isDebug,
            okHttpClientBuilder = OkHttpClient.Builder(),
            gsonConverterFactory = gsonConverterFactory,
            interceptors = *arrayOf(linkBeyondServerHeadersInterceptor),
        ).build()

        initializePushNotificationApiService(pushNotificationApiRetrofit)

        // The device ID is read once here and passed to the SSE service.
        val deviceId = linkBeyondDeviceIdDataProvider.deviceId

        // The SSE client comes from ServerSentEventDependencies rather than the interceptor chain
        // above. Credentials and configuration reach the SSE service through its constructor
        // instead.
        val sse = ServerSentEventDependencies.getOkSse(
            okHttpClient = ServerSentEventDependencies.getOkHttpClient()
        )
        serverSentEventServiceOrNull = LinkBeyondServerSentEventService(
            linkBeyondServerConfigurationsDataProvider = linkBeyondServerConfigurationsDataProvider,
            okSse = sse,
            urlPath = baseUrl + "notification/sse/channels",
            deviceId = deviceId,
            appId = appId,
            apiKey = apiKey,
            merchantId = merchantId,
            isDebug = isDebug,
        )
    }

    /**
     * Each initialize helper builds a Retrofit proxy for its interface and stores it in the
     * matching backing field.
     */
    private fun initializeProvisionManagerApiService(apiRetrofit: Retrofit) {
        provisionManagerApiServiceOrNull = apiRetrofit.create(
            ProvisionManagerApiService::class.java,
        )
    }

    private fun initializeDiscoveryManagerApiService(apiRetrofit: Retrofit) {
        discoveryManagerApiServiceOrNull = apiRetrofit.create(
            DiscoveryManagerApiService::class.java,
        )
    }

    private fun initializeInfoManagerApiService(apiRetrofit: Retrofit) {
        infoManagerApiServiceOrNull = apiRetrofit.create(
            InfoManagerApiService::class.java
        )
    }

    private fun initializeEntityManagerApiService(apiRetrofit: Retrofit) {
        entityManagerApiServiceOrNull = apiRetrofit.create(
            EntityManagerApiService::class.java,
        )
    }

    private fun initializePushNotificationApiService(apiRetrofit: Retrofit) {
        pushNotificationApiServiceOrNull = apiRetrofit.create(
            PushNotificationApiService::class.java,
        )
    }

    /**
     * This is the message for the IllegalAccessException thrown by every getter before
     * initialization.
     */
    private const val SERVICE_UNINITIALIZED_ERROR_MESSAGE = "Service is not initialized"
}
