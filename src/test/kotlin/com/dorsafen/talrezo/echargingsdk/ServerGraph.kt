package com.dorsafen.talrezo.echargingsdk

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.DuplicatedRequestInterceptor
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.commons.resources.application.config.ResourcesSdk
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.linkbeyond.sdk.FakeAndroidKeyStore
import com.dorsafen.linkbeyond.sdk.application.IDiscoveryManagerApi
import com.dorsafen.linkbeyond.sdk.application.IProvisionManagerApi
import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSdkInitializer
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogFileProvider
import com.dorsafen.talrezo.mapsdk.application.MapSdk
import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleThemeModel
import com.dorsafen.talrezo.multiservices.R
import com.dorsafen.talrezo.notificationssdk.PushNotificationsTestConfiguration
import com.dorsafen.talrezo.notificationssdk.application.setup.NotificationsSdk
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SseConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilterType
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.here.oksse.OkSse
import com.mapbox.geojson.GeometryAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stubserver.StubServer

/**
 * The SDKs joined as the app joins them, against the local server: their Dagger modules and @Inject classes through
 * [Injector], and in place of the app's own modules (its server, LinkBeyond and notifications modules and its
 * initializers) the same objects made here: one Retrofit per service group with the session header, the LinkBeyond
 * SDK with the client's session, the event channel with its subscription.
 */
internal class ServerGraph(modules: List<String>) {
    val server: StubServer = StubServer.start(0)
    val context = RuntimeEnvironment.getApplication()

    /** CommonServerModule's Gson: enums read case-insensitively, GeoJSON features and geometries. */
    private val gsonBuilder: GsonBuilder = GsonBuilder()
        .registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        .registerTypeAdapterFactory(GeometryAdapterFactory.create())

    /**
     * The app's one long-lived scope. The session header follows the stored session from here, as soon as it changes;
     * the scope is held, or its collectors and their preference listeners would go with the next garbage collection.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    val injector = Injector(modules.map { Class.forName(it) }, ::provide)

    init {
        FakeAndroidKeyStore.install()
        FirebaseApp.getApps(context).forEach { it.delete() }
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("multiservices").build())
        ResourcesSdk.initialize(RemoteConfigConfiguration(R.xml.remote_config_defaults, 0L))
        val style = MapStyleThemeModel("mapbox://styles/light", "mapbox://styles/dark")
        MapSdk.initialize(server.url() + "mapbox/", server.url() + "here/", "token-1", MapStyleModel(style, style, style), "here-key", TileSetConfiguration("1", "parking"))
        LinkBeyondSdkInitializer().create(context)
        LinkBeyondSDK.initialize(server.url() + "linkbeyond/", "app-1", "1.0", "10", "1.0.0", "api-key", "merchant-1", "label-1", false)
        LinkBeyondSDK.setLabelLanguage("PT")
        followTheCurrentServer()
        injector.get<NotificationsSdk>().setup(
            PushNotificationsTestConfiguration.push,
            SseConfiguration(
                server.url() + "sse/notification/sse/channels/",
                NotificationMetadataFilter(listOf(NotificationMetadataFilterType.ELECTRIC, NotificationMetadataFilterType.COOLTRA))
            )
        )
    }

    /**
     * The SDK's managers are objects that keep the services of the SDK's first initialization in the process, and each
     * test initializes it for its own server; so they look the services up on each call, as a new manager would.
     */
    private fun followTheCurrentServer() {
        val managers = listOf(
            Triple(LBDiscoveryManager, IDiscoveryManagerApi::class.java) { IDiscoveryManagerApi.getInstance() },
            Triple(LBProvisionManager, IProvisionManagerApi::class.java) { IProvisionManagerApi.getInstance() },
        )
        for ((manager, api, current) in managers) {
            manager.javaClass.getDeclaredField("\$\$delegate_0").apply { isAccessible = true }
                .set(manager, Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, arguments ->
                    try {
                        method.invoke(current(), *arguments.orEmpty())
                    } catch (failure: InvocationTargetException) {
                        throw failure.targetException
                    }
                })
        }
    }

    /** Signs in as the data file's user, as the app's sign-in and its initializers do for the other SDKs. */
    fun signIn(email: String = "ana.silva@example.com", password: String = "Lisboa#2024") = whileMainLooperTurns {
        injector.get<SessionAuthenticationHeaderInterceptor>()
        val authentication = injector.get<AuthenticationManager>()
        authentication.login(email, password).collect {}
        LinkBeyondSDK.setSession(authentication.getClientSession().first()?.token)
        injector.get<NotificationsSdk>().authenticate(authentication.getUserInfo().first()!!.userId!!)
    }

    inline fun <reified T : ViewModel> viewModel(vararg arguments: Pair<String, Any?>): T {
        savedState = SavedStateHandle(mapOf(*arguments))
        return injector.fresh<T>()
    }

    var savedState = SavedStateHandle()

    fun stop() {
        LinkBeyondSDK.clearUserAndSession()
        server.stop()
    }

    private fun retrofit(path: String): Retrofit = RetrofitDependencies.getRetrofitBuilder(
        server.url() + path, false, OkHttpClient.Builder(), RetrofitDependencies.getGsonConverterFactory(gsonBuilder),
        null, true, injector.get<SessionAuthenticationHeaderInterceptor>(), DuplicatedRequestInterceptor()
    ).addCallAdapterFactory(ApiPageCallAdapterFactory.create(additionalHeaderKey = listOf("user-type"))).build()

    /** What the app's modules provide. A service interface comes from the Retrofit of its service group. */
    private fun provide(key: Injector.Key, consumer: Class<*>): Any? {
        val sdk = consumer.name.split('.').getOrElse(3) { "app" }
        val type = runCatching { Class.forName(key.type) }.getOrNull()
        return when {
            type == Context::class.java -> context
            type == SavedStateHandle::class.java -> savedState
            type == CoroutineDispatcher::class.java -> when (key.qualifier) {
                "MainDispatcher" -> Dispatchers.Main
                "DefaultDispatcher" -> Dispatchers.Default
                null -> if (ViewModel::class.java.isAssignableFrom(consumer)) Dispatchers.Main else Dispatchers.IO
                else -> Dispatchers.IO
            }
            type == String::class.java && key.qualifier in SETTINGS -> SETTINGS[key.qualifier]
            type == CoroutineScope::class.java -> scope
            type == android.content.SharedPreferences::class.java ->
                context.getSharedPreferences(key.qualifier ?: "$sdk-preferences", Context.MODE_PRIVATE)
            type == Gson::class.java -> gsonBuilder.create()
            type == GsonBuilder::class.java -> gsonBuilder
            type == Locale::class.java -> Locale("pt", "PT")
            type == IFirebaseResourcesApi::class.java -> IFirebaseResourcesApi.getInstance()
            type == LinkBeyondSDK::class.java -> LinkBeyondSDK
            type == LBDiscoveryManager::class.java -> LBDiscoveryManager
            type == LBProvisionManager::class.java -> LBProvisionManager
            // Its two file names have lost their qualifiers; blank names mean no catalog bundled with the app.
            type == LocationCatalogFileProvider::class.java -> LocationCatalogFileProvider(context, "", "", gsonBuilder.create())
            type == AbstractAuthenticationHeaderInterceptor::class.java -> injector.get<SessionAuthenticationHeaderInterceptor>()
            // The event channel's client, with the session header as the app's notifications module gives it.
            type == OkSse::class.java -> OkSse(OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { injector.get<SessionAuthenticationHeaderInterceptor>().setAuthenticationHeader(this) }.build())
            }.build())
            type != null && type.isInterface && type.methods.any { method ->
                method.annotations.any { it.annotationClass.java.name.startsWith("retrofit2.http.") }
            } -> retrofit(SERVICE_PATHS.getValue(type.name.split('.')[3])).create(type)
            else -> null
        }
    }

    private companion object {
        /** The app's settings that the SDKs take by qualifier. */
        val SETTINGS = mapOf("LinkAppId" to "app-1", "LinkMerchant" to "merchant-1", "LinkLanguage" to "pt")

        /** The server's path for each SDK's services. */
        val SERVICE_PATHS = mapOf(
            "authenticationsdk" to "authentication/",
            "coresdk" to "service-management/",
            "linksdk" to "link/",
            "preferencessdk" to "preferences/",
            "notificationssdk" to "notifications/",
            "mapsdk" to "mapbox/",
        )
    }
}

/** Runs [block] off the main thread while the main looper turns, as it does in the app. */
internal fun <T> whileMainLooperTurns(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    while (!result.isCompleted) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
    repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
    return runBlocking { result.await() }
}

/** Every state the flow takes from now on, each as it comes, as a screen collecting it sees them. */
internal fun <T> StateFlow<T>.record(): List<T> =
    mutableListOf<T>().also { seen -> GlobalScope.launch(Dispatchers.Unconfined) { collect { seen += it } } }

/** The items that a list showing the pages would show once the first page is in, as the app's paged lists do. */
internal fun <T : Any> Flow<PagingData<T>>.firstPage(): List<T> {
    val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        },
        Dispatchers.Main, Dispatchers.Main
    )
    val collecting = GlobalScope.launch(Dispatchers.Main) { collectLatest { differ.submitData(it) } }
    differ.loadStateFlow.filterNotNull().stateIn(GlobalScope, SharingStarted.Eagerly, null)
        .awaitState { it != null && it.refresh is LoadState.NotLoading && it.source.refresh is LoadState.NotLoading }
    collecting.cancel()
    return differ.snapshot().items
}

/** Turns the main looper, where view models run, until the state holds (at most ten seconds). */
internal fun <T> StateFlow<T>.awaitState(predicate: (T) -> Boolean): T {
    awaitCondition({ "state never came: $value" }) { predicate(value) }
    return value
}

/** Turns the main looper until [condition] holds (at most ten seconds). */
internal fun awaitCondition(failure: () -> String = { "condition never held" }, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline, failure)
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
}
