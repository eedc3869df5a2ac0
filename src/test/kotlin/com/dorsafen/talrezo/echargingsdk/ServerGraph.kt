package com.dorsafen.talrezo.echargingsdk

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.DuplicatedRequestInterceptor
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.commons.resources.application.config.ResourcesSdk
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.linkbeyond.sdk.FakeAndroidKeyStore
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSdkInitializer
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor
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
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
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

    val injector = Injector(modules.map { Class.forName(it) }, ::provide)

    init {
        FakeAndroidKeyStore.install()
        FirebaseApp.getApps(context).forEach { it.delete() }
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("multiservices").build())
        ResourcesSdk.initialize(RemoteConfigConfiguration(R.xml.remote_config_defaults, 0L))
        LinkBeyondSdkInitializer().create(context)
        LinkBeyondSDK.initialize(server.url() + "linkbeyond/", "app-1", "1.0", "10", "1.0.0", "api-key", "merchant-1", "label-1", false)
        LinkBeyondSDK.setLabelLanguage("PT")
        injector.get<NotificationsSdk>().setup(
            PushNotificationsTestConfiguration.push,
            SseConfiguration(
                server.url() + "sse/notification/sse/channels/",
                NotificationMetadataFilter(listOf(NotificationMetadataFilterType.ELECTRIC, NotificationMetadataFilterType.COOLTRA))
            )
        )
    }

    /** Signs in as the data file's user, as the app's sign-in and its initializers do for the other SDKs. */
    fun signIn(email: String = "ana.silva@example.com", password: String = "Lisboa#2024") = whileMainLooperTurns {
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
            type == CoroutineScope::class.java -> GlobalScope
            type == android.content.SharedPreferences::class.java ->
                context.getSharedPreferences(key.qualifier ?: "$sdk-preferences", Context.MODE_PRIVATE)
            type == Gson::class.java -> gsonBuilder.create()
            type == GsonBuilder::class.java -> gsonBuilder
            type == Locale::class.java -> Locale("pt", "PT")
            type == IFirebaseResourcesApi::class.java -> IFirebaseResourcesApi.getInstance()
            type == LinkBeyondSDK::class.java -> LinkBeyondSDK
            type == OkSse::class.java -> OkSse(OkHttpClient.Builder().readTimeout(0, java.util.concurrent.TimeUnit.SECONDS).build())
            type != null && type.isInterface && type.methods.any { method ->
                method.annotations.any { it.annotationClass.java.name.startsWith("retrofit2.http.") }
            } -> retrofit(SERVICE_PATHS.getValue(type.name.split('.')[3])).create(type)
            else -> null
        }
    }

    private companion object {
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

/** Turns the main looper, where view models run, until the state holds (at most ten seconds). */
internal fun <T> StateFlow<T>.awaitState(predicate: (T) -> Boolean): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (!predicate(value)) {
        check(System.currentTimeMillis() < deadline) { "state never came: $value" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
    return value
}
