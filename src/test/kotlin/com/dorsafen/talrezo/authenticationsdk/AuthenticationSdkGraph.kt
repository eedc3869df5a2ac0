package com.dorsafen.talrezo.authenticationsdk

import android.app.Application
import android.content.Context
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.DuplicatedRequestInterceptor
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.commons.resources.application.config.ResourcesSdk
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.AnonymousLoginUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetSessionUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetUserInfoUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.LoginUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.LogoutUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.RefreshTokenUseCase
import com.dorsafen.talrezo.authenticationsdk.infrastructure.jwt.JwtDataProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user.UserInfoMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user.UserSessionMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.OAuthNetworkThrowableMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.RefreshTokenNetworkThrowableMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.oauth2.Oauth2DataProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.AuthenticationRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.ResourcesRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences.SessionDataProvider
import com.dorsafen.talrezo.multiservices.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.GsonBuilder
import com.mapbox.geojson.GeometryAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.create
import stubserver.StubServer

/**
 * The authentication SDK joined as the app's modules join it (AuthenticationSdkModule, CommonServerModule), against
 * the local server: its session, the OAuth 2 calls and the session header that the other SDKs' Retrofits carry.
 */
internal class AuthenticationSdkGraph(val server: StubServer) {
    val context: Application = RuntimeEnvironment.getApplication()

    /** The app's shared GsonBuilder: enums read case-insensitively, GeoJSON features and geometries. */
    val gsonBuilder: GsonBuilder = GsonBuilder()
        .registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        .registerTypeAdapterFactory(GeometryAdapterFactory.create())
    val gson = gsonBuilder.create()

    // A plain preferences file stands for the encrypted one: Robolectric has no Android key store.
    val sessionDataProvider = SessionDataProvider(
        context.getSharedPreferences("AuthenticationSdkEncryptedSharedPreferences", Context.MODE_PRIVATE)
    )
    val resourcesRepository = ResourcesRepository(remoteConfig())
    private val oauthRetrofit = RetrofitDependencies.getRetrofitBuilder(server.url() + "authentication/", false, OkHttpClient.Builder()).build()
    val authenticationRepository = AuthenticationRepository(
        context, Dispatchers.IO, Dispatchers.Main, resourcesRepository,
        Oauth2DataProvider({ oauthRetrofit.create() }, OAuthNetworkThrowableMapper(gson), RefreshTokenNetworkThrowableMapper()),
        UserSessionMapper(), sessionDataProvider, JwtDataProvider(sessionDataProvider), UserInfoMapper()
    )
    // Held as the app holds its scope: the preference listeners it runs are only weakly held.
    private val applicationScope = CoroutineScope(Dispatchers.Unconfined)
    val interceptor = SessionAuthenticationHeaderInterceptor(sessionDataProvider, authenticationRepository, applicationScope)
    val getSession = GetSessionUseCase(authenticationRepository, Dispatchers.IO)
    val anonymousLogin = AnonymousLoginUseCase(authenticationRepository, Dispatchers.IO)
    val logout = LogoutUseCase(authenticationRepository, Dispatchers.IO)
    val authenticationManager = AuthenticationManager(
        LoginUseCase(authenticationRepository, Dispatchers.IO), anonymousLogin, getSession,
        RefreshTokenUseCase(authenticationRepository, Dispatchers.IO), logout, GetUserInfoUseCase(authenticationRepository, Dispatchers.IO)
    )

    /** A Retrofit on one of the server's paths as CommonServerModule builds them: the session header, the page adapter. */
    fun retrofit(path: String): Retrofit = RetrofitDependencies.getRetrofitBuilder(
        server.url() + path, false, OkHttpClient.Builder(), RetrofitDependencies.getGsonConverterFactory(gsonBuilder),
        null, false, interceptor, DuplicatedRequestInterceptor()
    ).addCallAdapterFactory(ApiPageCallAdapterFactory.create(additionalHeaderKey = listOf("user-type"))).build()

    /** Signs in as the data file's user, or anonymously, and lets the header interceptor take the new session. */
    fun signIn(email: String? = "ana.silva@example.com", password: String = "Lisboa#2024") = whileMainLooperTurns {
        if (email == null) authenticationManager.anonymousLogin().collect {}
        else authenticationManager.login(email, password).collect {}
    }

    private fun remoteConfig(): IFirebaseResourcesApi {
        FirebaseApp.getApps(context).forEach { it.delete() }
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("multiservices").build())
        ResourcesSdk.initialize(RemoteConfigConfiguration(R.xml.remote_config_defaults, 0L))
        return IFirebaseResourcesApi.getInstance()
    }
}

/**
 * Runs [block] off the main thread while the main looper turns, as it does in the app: preference listeners (the
 * session header) and the main dispatcher run there. The looper turns a little longer so that what the block posted
 * last is delivered too.
 */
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
