/*
 * Wires the core SDK's repositories, mappers and managers by hand against a stub server and an
 * in-memory Room database, then signs in when the test object is built. Each test calls a manager
 * through `call`, which hands the suspend block to `whileMainLooperTurns` and returns its result.
 * Several tests then stop the server, so that any later answer must come from the local store or
 * preferences. JUnit builds a new instance for each test method, so every field below, the server
 * and the sign-in included, is rebuilt per test, and `stop` tears them down afterwards.
 */
package com.dorsafen.talrezo.coresdk

import android.content.Context
import androidx.room.Room
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.authenticationsdk.AuthenticationSdkGraph
import com.dorsafen.talrezo.authenticationsdk.whileMainLooperTurns
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.*
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.*
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.usecase.FileUploadUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.*
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper.*
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider.AccountManagementRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.repository.AccountManagementRepository
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.database.CoreDatabase
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.AccountManagementDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.*
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.mapper.LocationEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.*
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogFileProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.repository.LocationCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.provider.FileUploadDataProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.fileupload.repository.FileUploadRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper.*
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.provider.ServiceCatalogDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.provider.ServiceCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.repository.ServiceCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.AccountCacheDateDataProvider
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.LocationVersionDataProvider
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.UserTypeDataProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create

/**
 * The core SDK's rules that the app's tests don't reach, its managers wired as the app's graph joins them, signed in
 * as the data file's user against the local server, with an in-memory Room database: the location search's order
 * and limit, a file upload, the account summary's cache age.
 */
@RunWith(RobolectricTestRunner::class)
class CoreSdkTest {
    /**
     * Each test instance gets its own server, which `stop` shuts down after the test; tests that
     * stop it early rely on later calls failing to reach it.
     */
    private val server = StubServer.start(0)
    /**
     * The graph supplies the context, the Gson instance, Retrofit and the sign-in, so the managers
     * here talk to the same server the graph signs in to.
     */
    private val graph = AuthenticationSdkGraph(server)
    private val context = graph.context
    private val io = Dispatchers.IO
    private val gson = graph.gson
    /**
     * One preferences file is shared by the account cache date, the location version and the user
     * type providers; tests read and write it through fresh providers on the same file.
     */
    private val prefs = context.getSharedPreferences("core", Context.MODE_PRIVATE)
    /**
     * Every remote provider below creates its API from this one Retrofit instance rooted at
     * "convergence/".
     */
    private val retrofit = graph.retrofit("convergence/")
    /**
     * Every stored type converter gets the same Gson instance, so JSON columns are read back in
     * the format they were written. Main-thread queries are allowed because Room otherwise rejects
     * database access on the main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, CoreDatabase::class.java)
        .addTypeConverter(FeatureConverter(gson)).addTypeConverter(LocationDetailsConverter(gson))
        .addTypeConverter(InformationItemConverter(gson)).addTypeConverter(AvailableProfileModelTypeConverter(gson))
        .addTypeConverter(AddressTypeConverter(gson)).addTypeConverter(ProfileSummaryTypeConverter(gson))
        .addTypeConverter(ServiceAdhesionTypeConverter(gson))
        .allowMainThreadQueries().build()
    /**
     * This one error mapper is shared by all remote providers.
     */
    private val errors = CoreNetworkThrowableMapper(gson)

    /**
     * The usage rules mapper is reused by the secondary profile, add-user, update-user and
     * modality mappers below.
     */
    private val usageRules = UsageRulesMapper(PaymentScheduleMapper(), ParkingRulesMapper(AuthorizedVehicleMapper()), ElectricRulesMapper())
    /**
     * The primary digital service mapper is shared by the primary profile mapper and the service
     * catalogue repository.
     */
    private val primaryDigitalService = PrimaryDigitalServiceMapper(PaymentMethodMapper(), RoamingDetailsMapper(ElectricRulesMapper()))
    private val primaryProfile = PrimaryProfileMapper(primaryDigitalService)
    private val secondaryProfile = SecondaryProfileMapper(ProfileSharedDigitalServiceMapper(usageRules))
    private val account = AccountMapper(primaryProfile, SecondaryProfilesMapper(secondaryProfile), ProfileSummaryMapper(DigitalServiceSummaryMapper()), ServiceAdhesionMapper())
    private val chosenPaymentMethod = ChosenPaymentMethodMapper(PaymentMethodRequestMapper())
    /**
     * The account repository joins three sources: the cache date in preferences, the remote
     * provider and the Room store. The account summary test depends on the cache date to decide
     * between the stored copy and the server.
     */
    private val accountRepository = AccountManagementRepository(
        AccountCacheDateDataProvider(prefs),
        AccountManagementRemoteProvider(
            { retrofit.create() }, errors, account, primaryProfile, secondaryProfile,
            AccountUpdateRequestMapper(PrimaryProfilePatchRequestMapper()), PatchUpdateSecondaryProfileRequestMapper(),
            SecondaryAccountSummaryMapper(), AddUserRequestMapper(SharedServiceRequestMapper(usageRules), chosenPaymentMethod),
            UpdateUserRequestMapper(UserServiceUpdateRequestMapper(usageRules), chosenPaymentMethod),
            SecondaryAccountMapper(UserSharedDigitalServiceMapper(usageRules), PaymentMethodMapper()), ModalitiesSummaryMapper(),
            ModalitySubscriptionInfoDetailMapper(),
            ModalitySubscriptionInfoMapper(ModalityComplementaryServiceInfoMapper(), ModalitySubscriptionVehicleMapper()),
            ModalityMapper(ComplementaryServiceMapper(), primaryDigitalService, DetailedUsageRulesMapper(usageRules))
        ),
        AccountManagementDatabaseProvider(database.accountManagementDao(), account)
    )
    private val availableProfile = AvailableProfileMapper()
    /**
     * The service catalogue repository depends on the account repository, so the account
     * repository must be built first.
     */
    private val serviceRepository = ServiceCatalogRepository(
        ServiceCatalogRemoteProvider({ retrofit.create() }, errors),
        ServiceCatalogDatabaseProvider(database.serviceCatalogDao(), DigitalServiceEntityMapper()),
        accountRepository, DigitalServicesDataMapper(DigitalServiceMapper(availableProfile)),
        ActivateServiceRequestMapper(chosenPaymentMethod, ServiceDetailsMapper()), ServiceUpdateRequestMapper(chosenPaymentMethod),
        availableProfile, UserTypeDataProvider(prefs), primaryDigitalService
    )
    /**
     * Only `getAccountSummary` and `uploadFile` are exercised here; the other use cases are passed
     * only because the constructor takes them.
     */
    private val serviceManager = ServiceManager(
        UpdateAccountUseCase(accountRepository), UpdateSecondaryProfileByIdUseCase(accountRepository),
        GetPhoneNumbersUseCase(accountRepository), GetAccountSummaryUseCase(accountRepository, io),
        GetAccountProfilesSummaryUseCase(accountRepository, io), GetPrimaryProfileUseCase(accountRepository, io),
        GetSecondaryProfileUseCase(accountRepository, io), GetAvailableProfilesUseCase(serviceRepository, io),
        GetDigitalServicesUseCase(serviceRepository, io), GetModalitiesSummaryUseCase(accountRepository, io),
        GetModalityDetailByIdUseCase(accountRepository, io), GetModalitySubscriptionInfoByIdUseCase(accountRepository, io),
        GetModalitySubscriptionInfoUseCase(accountRepository, io), GetUserTypeUseCase(serviceRepository, io),
        GetSecondaryAccountsSummaryListUseCase(accountRepository), ValidatePaymentMethodForProfileUseCase(),
        ActivateComplementaryServiceUseCase(serviceRepository, io), DeactivateComplementaryServiceUseCase(serviceRepository, io),
        DeleteSecondaryProfileUseCase(accountRepository), ActivateDigitalServiceByIdUseCase(serviceRepository, io),
        UpdateDigitalServiceByIdUseCase(serviceRepository, io), ReactivateDigitalServiceByIdUseCase(serviceRepository, io),
        DeactivateDigitalServiceByIdUseCase(serviceRepository, io), ClearServiceCatalogDataUseCase(serviceRepository),
        ClearAccountManagementDataUseCase(accountRepository, io),
        FileUploadUseCase(FileUploadRepository(FileUploadDataProvider(retrofit.create(), errors)))
    )
    /**
     * The same location mapper is given to both the remote page mapper and the repository, so
     * remote and local results map alike.
     */
    private val locationMapper = LocationMapper(LocationDetailsMapper(AddressMapper(), SpeedRadarMapper()), AddressMapper())
    private val locationRepository = LocationCatalogRepository(
        LocationCatalogRemoteProvider(errors, retrofit.create(), LocationModelPageEntityMapper(locationMapper)),
        LocationDatabaseProvider(database.locationCatalogDao(), LocationEntityMapper()),
        LocationVersionDataProvider(prefs),
        LocationCatalogFileProvider(context, "", "", gson),
        locationMapper
    )
    private val locationsManager = LocationsManager(
        GetLocationUseCase(locationRepository), GetCachedLocationSummaryByIdUseCase(io, locationRepository),
        GetLocationsSummaryListUseCase(locationRepository), SearchLocationsUseCase(locationRepository),
        ClearLocationsDataUseCase(locationRepository)
    )

    /**
     * Signing in here runs before every test, because each test gets a new instance; the server
     * calls below need that session.
     */
    init {
        graph.signIn()
    }

    @After
    fun stop() {
        // The database is closed before the server so that nothing is left open if stopping the
        // server throws.
        database.close()
        server.stop()
    }

    private fun <T> call(block: suspend () -> T) = whileMainLooperTurns(block)

    /**
     * Checks that locations synced once are read back from the local copy after the server stops,
     * and that search results are limited to five and ordered by distance.
     */
    @Test
    fun locationCatalogueIsSyncedByVersionAndSearchedByDistance() {
        // The first read in cache mode finds nothing stored, so it fetches from the server and
        // fills the local copy.
        val locations = call { locationsManager.getLocations(cacheMode = CacheMode.CACHE_MODE).first() }
        val found = call {
            locationsManager.searchLocations(searchQuery = "Lisboa", coordinates = CoordinatesModel(38.7077, -9.1366)).first()
        }
        // From here on the server is down; the final assertion can pass only if the catalogue was
        // stored locally.
        server.stop()

        val lisbon = listOf("LOC-0001", "LOC-0002", "LOC-0003", "LOC-0004")
        // LOC-0001 to LOC-0004 must be synced and LOC-0005 must not.
        assertTrue(locations.map { it.locationId }.containsAll(lisbon))
        assertTrue(locations.none { it.locationId == "LOC-0005" })
        // The five nearest matches (the search's limit), nearest first; the charging stations' locations count too.
        assertEquals(5, found.size)
        assertEquals(found.sortedBy { it.distance }, found)
        // Filtering keeps the search's order, so the Lisbon matches come out as 0002, 0004, 0001.
        // LOC-0003 is absent because it is not among the five nearest.
        assertEquals(listOf("LOC-0002", "LOC-0004", "LOC-0001"), found.map { it.locationId }.filter { it in lisbon })
        // The sync records a catalogue version in preferences.
        assertTrue(LocationVersionDataProvider(prefs).getVersion() != null)
        // With the server stopped, the same cache-mode read must return exactly what the first
        // fetch returned.
        assertEquals(locations, call { locationsManager.getLocations(cacheMode = CacheMode.CACHE_MODE).first() })
    }

    @Test
    fun aFileIsUploadedAsAMultipartForm() {
        // Uploads a two-byte body with its name and MIME type; the flow's first value is the id
        // the server assigns.
        val id = call { serviceManager.uploadFile("doc.pdf", "application/pdf", byteArrayOf(1, 2)).first() }

        // The id is passed as the assertion message, so a failure shows the value the server
        // returned.
        assertTrue(id, id.startsWith("DOC-"))
    }

    /**
     * Exercises the account summary's cache window: the stored copy is served while fresh and
     * abandoned once stale.
     */
    @Test
    fun aStaleAccountSummaryIsStillShownUntilADayHasPassed() {
        // This fetch stores the summary and its cache date.
        val fetched = call { serviceManager.getAccountSummary(CacheMode.CACHE_MODE).first() }
        // With the server stopped, only the stored summary can answer.
        server.stop()
        val cacheDate = AccountCacheDateDataProvider(prefs)
        fun hoursAgo(hours: Long) = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)

        // Ten hours old is still under a day, so the cached summary is served and must equal the
        // fetched one.
        cacheDate.accountSummaryCacheDate = hoursAgo(10)
        assertEquals(fetched, call { serviceManager.getAccountSummary(CacheMode.CACHE_MODE).first() })
        // Twenty-five hours old is past a day, so the repository goes back to the stopped server
        // and the call fails.
        cacheDate.accountSummaryCacheDate = hoursAgo(25)
        assertTrue(runCatching { call { serviceManager.getAccountSummary(CacheMode.CACHE_MODE).first() } }.isFailure)
    }
}
