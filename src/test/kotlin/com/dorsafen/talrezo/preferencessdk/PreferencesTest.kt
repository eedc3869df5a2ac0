/*
 * Runs TrafficPreferencesServicesManager end to end against a MockWebServer and an in-memory Room
 * database, with the real use cases, repository, remote and local data providers and mappers wired
 * by hand. Each test queues server answers, calls the manager through runBlocking, and checks the
 * returned model together with the requests the server saw. The tests cover three cases: a cached
 * read that reaches the server only once, a 404 that yields the preference's default, and a failed
 * update that surfaces a NetworkException carrying the HTTP status. The server and the database
 * are shut down after every test.
 */
package com.dorsafen.talrezo.preferencessdk

import androidx.room.Room
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.talrezo.preferencessdk.application.TrafficPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.TrafficSystemContextListPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferencesUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferencesUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferencesUseCase
import com.dorsafen.talrezo.preferencessdk.infrastructure.common.PreferencesNetworkThrowableMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.PreferencesDatabase
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.provider.SystemContextsLocalDataProvider
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.api.SystemContextsService
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferenceIdMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferenceModelPageEntityMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferencesMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.SystemContextMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.UserPreferencesMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.provider.SystemContextsRemoteDataProvider
import com.dorsafen.talrezo.preferencessdk.infrastructure.repository.SystemContextsRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * Started at construction, so server.url is available when the service below is built.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * In memory, so every test instance starts with an empty database, and the first CACHE_MODE
     * read has nothing local to answer with. allowMainThreadQueries lets DAO calls run on whatever
     * thread reaches them.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PreferencesDatabase::class.java)
        .allowMainThreadQueries().build()
    private val gson = Gson()
    /**
     * Retrofit is rooted at the mock server's base URL, so every SystemContextsService call lands
     * on the queued answers.
     */
    private val service = RetrofitDependencies.getRetrofitBuilder(server.url("/").toString(), false, OkHttpClient.Builder())
        .addCallAdapterFactory(ApiPageCallAdapterFactory.create()).build().create(SystemContextsService::class.java)
    /**
     * One PreferencesMapper is shared by the remote and the local provider, so both map the same
     * way.
     */
    private val preferencesMapper = PreferencesMapper(SystemContextMapper(), PreferenceIdMapper())
    /**
     * The repository joins the remote provider, which uses the service above, with the local
     * provider over the in-memory database's DAO.
     */
    private val repository = SystemContextsRepository(
        SystemContextsRemoteDataProvider(
            { service }, UserPreferencesMapper(preferencesMapper), preferencesMapper,
            PreferenceModelPageEntityMapper(preferencesMapper), PreferencesNetworkThrowableMapper(gson)
        ),
        SystemContextsLocalDataProvider(database.preferencesDao(), preferencesMapper)
    )
    /**
     * Both mappers are given Gson to turn a preference's value, itself a JSON document held in a
     * string, to and from the traffic models.
     */
    private val notificationsMapper = TrafficNotificationsPreferenceModelMapper(gson)
    private val favoritesMapper = TrafficFavoritesPreferenceModelMapper(gson)
    /**
     * Every use case runs on Dispatchers.IO over the same repository.
     */
    private val manager = TrafficPreferencesServicesManager(
        UpdatePreferencesUseCase(repository, Dispatchers.IO),
        DeletePreferencesUseCase(repository, Dispatchers.IO),
        GetPreferencesUseCase(repository, Dispatchers.IO),
        GetPreferenceUseCase(repository, Dispatchers.IO),
        UpdatePreferenceUseCase(repository, Dispatchers.IO),
        DeletePreferenceUseCase(repository, Dispatchers.IO),
        TrafficSystemContextListPreferenceMapper(favoritesMapper, notificationsMapper),
        favoritesMapper,
        notificationsMapper,
    )

    @After
    fun close() {
        server.shutdown()
        database.close()
    }

    /**
     * The value is a JSON document sent as a string, so Gson escapes it. For example,
     * {"trafficAlerts":false} becomes the string field "value" next to "id":"NOTIFICATIONS".
     */
    private fun preferenceAnswer(value: String) =
        MockResponse().setBody(gson.toJson(mapOf("id" to "NOTIFICATIONS", "value" to value)))

    @Test
    fun getsFromTheServerOnceThenFromTheDatabase() = runBlocking {
        // Only one answer is queued. The requestCount check below proves that the second read
        // never went to the server.
        server.enqueue(preferenceAnswer("""{"trafficAlerts":false}"""))

        // Both reads use CACHE_MODE. The first is filled from the server's answer, and the second
        // must equal it without a new request.
        val fetched = manager.getTrafficNotificationsPreference(CacheMode.CACHE_MODE).first()
        val cached = manager.getTrafficNotificationsPreference(CacheMode.CACHE_MODE).first()

        assertEquals(TrafficNotificationsPreferenceModel(trafficAlerts = false), fetched)
        assertEquals(fetched, cached)
        assertEquals(1, server.requestCount)
        // The request path names the system context VV_TRAFFIC_SERVICE and the preference id
        // NOTIFICATIONS.
        assertEquals("/system-contexts/VV_TRAFFIC_SERVICE/users/preferences/NOTIFICATIONS", server.takeRequest().path)
    }

    @Test
    fun aPreferenceTheServerDoesNotKnowReadsAsItsDefault() = runBlocking {
        // A bare 404 with no body.
        server.enqueue(MockResponse().setResponseCode(404))

        // The default, trafficAlerts = true, is the opposite of the false that the first test
        // serves, so a server value cannot pass for the default.
        assertEquals(
            TrafficNotificationsPreferenceModel(trafficAlerts = true),
            manager.getTrafficNotificationsPreference(CacheMode.REMOTE_SYNC_MODE).first()
        )
    }

    @Test
    fun aFailedUpdateReachesTheCallerAsANetworkError() {
        // A 500 with a JSON error body, for the network throwable mapper to turn into the error
        // the caller gets.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"errorCode":"SYS01","message":"down"}"""))

        // The exception raised inside first() propagates out of runBlocking, where assertThrows
        // catches it.
        val error = assertThrows(NetworkException::class.java) {
            runBlocking { manager.updateTrafficNotificationsPreference(TrafficNotificationsPreferenceModel(true)).first() }
        }
        // The exception's code carries the HTTP status, 500 here.
        assertEquals(500, error.code)
    }
}
