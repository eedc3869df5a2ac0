/*
 * Builds the link SDK's repository and manager against a MockWebServer and an in-memory Room
 * database. The server answers requests in the order its responses are queued. The tests cover
 * active activities synced against the local store, empty answers turned into exceptions, and a
 * transaction page's parsing and request query. Each test queues exactly the responses its manager
 * calls consume, in call order.
 */
package com.dorsafen.talrezo.linksdk

import androidx.room.Room
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.linksdk.application.LinkServicesManager
import com.dorsafen.talrezo.linksdk.domain.exception.ActiveServicesNotExistException
import com.dorsafen.talrezo.linksdk.domain.exception.ActivityTransactionsNotExistException
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.DeleteAllActivitiesUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetActivitiesUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetActivityByIdUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetTerminatedActivitiesUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.RemoveTerminatedActivitiesUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.TerminateCachedActivityUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activitytransactions.GetActivityTransactionsUseCase
import com.dorsafen.talrezo.linksdk.infrastructure.common.LinkNetworkThrowableMapper
import com.dorsafen.talrezo.linksdk.infrastructure.database.LinkDatabase
import com.dorsafen.talrezo.linksdk.infrastructure.database.activities.LinkDatabaseProvider
import com.dorsafen.talrezo.linksdk.infrastructure.database.converter.TypeConverter
import com.dorsafen.talrezo.linksdk.infrastructure.database.mapper.ActiveServiceEntityMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.api.LinkService
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.ActiveServiceMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.ActivityStatusMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.AddressMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.ConsumptionMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.CostMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.CurrencyMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.HistoryMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.LocationMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.provider.LinkRemoteProvider
import com.dorsafen.talrezo.linksdk.infrastructure.repository.LinkRepository
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkActivitiesTest {
    /**
     * The server is started when the test object is built, and its URL then becomes the Retrofit
     * base URL.
     */
    private val server = MockWebServer().apply { start() }
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LinkDatabase::class.java)
        .addTypeConverter(TypeConverter(Gson())).allowMainThreadQueries().build()
    /**
     * The page call adapter lets the service return pages. The transactions test shows the page's
     * total count being read from the response's total-count header.
     */
    private val service = RetrofitDependencies.getRetrofitBuilder(server.url("/").toString(), false, OkHttpClient.Builder())
        .addCallAdapterFactory(ApiPageCallAdapterFactory.create()).build().create(LinkService::class.java)
    private val locationMapper = LocationMapper(AddressMapper())
    /**
     * The "pt" passed to the remote provider is sent as language=pt in the transactions query, as
     * the path assertion shows.
     */
    private val repository = LinkRepository(
        LinkRemoteProvider("app-1", "merchant-1", "pt", { service }, LinkNetworkThrowableMapper(Gson())),
        LinkDatabaseProvider(database.LinkActivitiesDao(), ActiveServiceEntityMapper()),
        ActiveServiceMapper(ActivityStatusMapper(), ConsumptionMapper(), locationMapper),
        HistoryMapper(DateTimeFormatter(Locale.US, timezoneUtc), ConsumptionMapper(), locationMapper, CostMapper(CurrencyMapper())),
    )
    /**
     * The same use case instance is given to both the transactions use case and the manager.
     */
    private val removeTerminated = RemoveTerminatedActivitiesUseCase(repository)
    private val manager = LinkServicesManager(
        GetActivitiesUseCase(Dispatchers.IO, repository),
        GetActivityByIdUseCase(repository),
        GetTerminatedActivitiesUseCase(repository),
        GetActivityTransactionsUseCase(Dispatchers.IO, repository, removeTerminated),
        TerminateCachedActivityUseCase(repository),
        removeTerminated,
        DeleteAllActivitiesUseCase(repository),
    )

    @After
    fun close() {
        server.shutdown()
        database.close()
    }

    /**
     * Every canned activity is ACTIVE, of profile p1, with a 3.5 kWh consumption.
     */
    private fun activity(id: String) =
        """{"id":"$id","profileId":"p1","status":"ACTIVE","type":"CHARGE_FAST","consumption":{"quantity":3.5,"unit":"kWh"}}"""

    /**
     * Called with no ids, this yields an empty JSON array.
     */
    private fun activities(vararg ids: String) = MockResponse().setBody(ids.joinToString(",", "[", "]") { activity(it) })

    @Test
    fun anActivityTheServerNoLongerListsIsKeptAsTerminated() = runBlocking {
        // Two responses are queued for two syncs: the first lists a1 and a2, the second only a2.
        server.enqueue(activities("a1", "a2"))
        server.enqueue(activities("a2"))
        // The first sync stores a1 and a2 locally.
        manager.getActivities(ELECTRIC, listOf("p1"), CacheMode.REMOTE_SYNC_MODE).first()

        val active = manager.getActivities(ELECTRIC, listOf("p1"), CacheMode.REMOTE_SYNC_MODE).first()

        // After the second sync only a2 is active; a1 has dropped out of the server's list.
        assertEquals(listOf("a2"), active.map { it.id })
        val terminated = manager.getTerminatedActivities(ELECTRIC).first()
        // a1 is kept locally and flagged as terminated rather than deleted.
        assertEquals(listOf("a1"), terminated.map { it.id })
        assertTrue(terminated.single().terminated)
    }

    @Test
    fun noActivityIsAnError() {
        // The server answers with an empty list.
        server.enqueue(activities())

        // With a null cache mode and no activities, the call throws instead of emitting an empty
        // list.
        assertThrows(ActiveServicesNotExistException::class.java) {
            runBlocking { manager.getActivities(ELECTRIC, listOf("p1"), null).first() }
        }
    }

    @Test
    fun getsAPageOfTransactions() = runBlocking {
        // The total-count header of 1 becomes the page's total count.
        server.enqueue(
            MockResponse().setHeader("total-count", "1").setBody(
                """[{"id":"t1","profileId":"p1","startDate":"2024-05-01T10:00:00Z","endDate":"2024-05-01T11:00:00Z",
                "operatorName":"Op","cost":{"value":4.2,"currency":{"name":"EUR","symbol":"€"}}}]"""
            )
        )

        // A from and to bound of 0L, page 1, with the final flag false.
        val page = manager.getActivityTransactions(ELECTRIC, listOf("p1"), 0L, 0L, 1, false).first()

        assertEquals(1, page.totalCount)
        val transaction = page.items.single()
        // The ISO start time with a Z suffix is parsed as UTC into epoch milliseconds.
        assertEquals(1714557600000L, transaction.startDate)
        assertEquals("€", transaction.cost?.currency?.symbol)
        // Both bounds of 0L become midnight and 23:59:59 UTC of the same day, so the whole day is
        // requested. ELECTRIC is sent as serviceTypeId, and the colons are percent-encoded.
        assertEquals(
            "/activity-transactions?serviceTypeId=476&profileId=p1&fromDate=1970-01-01T00%3A00%3A00Z" +
                "&toDate=1970-01-01T23%3A59%3A59Z&language=pt&page=1",
            server.takeRequest().path
        )
    }

    @Test
    fun anEmptyTransactionPageIsAnError() {
        // A zero total count with an empty body makes the call throw instead of returning an empty
        // page.
        server.enqueue(MockResponse().setHeader("total-count", "0").setBody("[]"))

        assertThrows(ActivityTransactionsNotExistException::class.java) {
            runBlocking { manager.getActivityTransactions(ELECTRIC, listOf("p1"), null, null, null, false).first() }
        }
    }

    private companion object {
        /**
         * This value is sent as serviceTypeId in the link requests.
         */
        const val ELECTRIC = 476
    }
}
