package com.dorsafen.talrezo.coresdk

import android.content.Context
import androidx.room.Room
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.authenticationsdk.AuthenticationSdkGraph
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.authenticationsdk.whileMainLooperTurns
import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ProfileType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PatchUpdateSecondaryProfileRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.*
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.*
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.*
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase.GetContractsUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.fileupload.usecase.FileUploadUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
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
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.*
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider.CoreLookupCatalogDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider.CoreLookupCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository.CoreLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.mapper.ContractMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.provider.ContractCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.repository.ContractCatalogRepository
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
 * The core SDK's managers wired as the app's graph joins them, against a local HTTP server and an
 * in-memory Room database.
 */
/**
 * The core SDK's managers wired as the app's graph joins them, signed in as the data file's user against the local
 * server, with an in-memory Room database.
 */
@RunWith(RobolectricTestRunner::class)
class CoreSdkTest {
    private val server = StubServer.start(0)
    private val graph = AuthenticationSdkGraph(server)
    private val context = graph.context
    private val io = Dispatchers.IO
    private val gson = graph.gson
    private val prefs = context.getSharedPreferences("core", Context.MODE_PRIVATE)
    private val retrofit = graph.retrofit("convergence/")
    private val database = Room.inMemoryDatabaseBuilder(context, CoreDatabase::class.java)
        .addTypeConverter(FeatureConverter(gson)).addTypeConverter(LocationDetailsConverter(gson))
        .addTypeConverter(InformationItemConverter(gson)).addTypeConverter(AvailableProfileModelTypeConverter(gson))
        .addTypeConverter(AddressTypeConverter(gson)).addTypeConverter(ProfileSummaryTypeConverter(gson))
        .addTypeConverter(ServiceAdhesionTypeConverter(gson))
        .allowMainThreadQueries().build()
    private val errors = CoreNetworkThrowableMapper(gson)

    private val usageRules = UsageRulesMapper(PaymentScheduleMapper(), ParkingRulesMapper(AuthorizedVehicleMapper()), ElectricRulesMapper())
    private val primaryDigitalService = PrimaryDigitalServiceMapper(PaymentMethodMapper(), RoamingDetailsMapper(ElectricRulesMapper()))
    private val primaryProfile = PrimaryProfileMapper(primaryDigitalService)
    private val secondaryProfile = SecondaryProfileMapper(ProfileSharedDigitalServiceMapper(usageRules))
    private val account = AccountMapper(primaryProfile, SecondaryProfilesMapper(secondaryProfile), ProfileSummaryMapper(DigitalServiceSummaryMapper()), ServiceAdhesionMapper())
    private val chosenPaymentMethod = ChosenPaymentMethodMapper(PaymentMethodRequestMapper())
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
    private val serviceRepository = ServiceCatalogRepository(
        ServiceCatalogRemoteProvider({ retrofit.create() }, errors),
        ServiceCatalogDatabaseProvider(database.serviceCatalogDao(), DigitalServiceEntityMapper()),
        accountRepository, DigitalServicesDataMapper(DigitalServiceMapper(availableProfile)),
        ActivateServiceRequestMapper(chosenPaymentMethod, ServiceDetailsMapper()), ServiceUpdateRequestMapper(chosenPaymentMethod),
        availableProfile, UserTypeDataProvider(prefs), primaryDigitalService
    )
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
    private val contractRepository = ContractCatalogRepository(
        ContractCatalogRemoteProvider({ retrofit.create() }, errors),
        com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.mapper.PaymentMethodMapper(), ContractMapper()
    )
    private val contractManager = ContractManager(
        GetContractsUseCase(contractRepository, io), GetPaymentMethodsUseCase(contractRepository, io),
        AddAdditiveUseCase(io, serviceRepository)
    )
    private val lookupRepository = CoreLookupCatalogRepository(
        prefs,
        CoreLookupCatalogRemoteProvider(
            errors, { retrofit.create() }, CategoryMapper(), ServiceTypeMapper(),
            ServiceTypeAdditionalInformationMapper(InformationItemMapper()), ModalityTypeMapper(), VehicleClassMapper()
        ),
        CoreLookupCatalogDatabaseProvider(
            database.serviceLookupCatalogDao(), CategoryMapper(), ServiceTypeMapper(), ModalityTypeMapper(), VehicleClassMapper(),
            ServiceTypeAdditionalInformationEntityMapper(InformationItemMapper())
        )
    )
    private val lookupManager = CoreLookupManager(
        GetCategoriesUseCase(lookupRepository), GetServiceTypesUseCase(lookupRepository),
        GetServiceTypesInformationUseCase(lookupRepository), SearchServiceTypesInformationUseCase(lookupRepository),
        GetModalityTypesUseCase(lookupRepository), GetVehicleClassesUseCase(lookupRepository),
        ClearCoreLookupCatalogDataCase(lookupRepository)
    )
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


    init {
        graph.signIn()
    }

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    private fun <T> call(block: suspend () -> T) = whileMainLooperTurns(block)

    @Test
    fun accountSummaryIsFetchedOnceThenReadFromTheDatabase() {
        val fetched = call { serviceManager.getAccountSummary(CacheMode.CACHE_MODE).first() }
        server.stop()
        val cached = call { serviceManager.getAccountSummary(CacheMode.CACHE_MODE).first() }

        assertEquals(AccountType.PRIVATE, fetched.accountType)
        assertEquals(listOf("Ana Silva", "ana.silva@example.com", "123456789"), listOf(fetched.capitalizedName, fetched.email, fetched.tin))
        assertEquals(fetched, cached)
    }

    @Test
    fun profilesSummaryIsStoredWithItsProfiles() {
        val fetched = call { serviceManager.getAccountProfilesSummary(CacheMode.REMOTE_SYNC_MODE).first() }
        val cached = call { serviceManager.getAccountProfilesSummary(CacheMode.CACHE_ONLY_MODE).first() }

        assertEquals(listOf("Ana" to ProfileType.PRIMARY_PROFILE, "Rui" to ProfileType.SECONDARY_PROFILE), fetched.profileSummaries!!.map { it.alias to it.type })
        assertEquals(listOf(595, 410), fetched.serviceAdhesion!!.map { it.serviceTypeId })
        assertEquals(fetched, cached)
    }

    @Test
    fun primaryAndSecondaryProfilesAreReadRenamedAndDeleted() {
        val primary = call { serviceManager.getPrimaryProfile().first() }
        assertEquals(listOf("PRF-1001", "Ana"), listOf(primary.profileId, primary.alias))
        assertEquals(500100200L, primary.contractNumber)
        assertEquals(ServiceStatus.ACTIVE, primary.digitalServices!!.first { it.name == "Highways" }.status)
        assertEquals("Rui", call { serviceManager.getSecondaryProfile("PRF-1002").first() }.alias)

        call { serviceManager.updateSecondaryProfileByIdUseCase("PRF-1002", PatchUpdateSecondaryProfileRequest("Família")).first() }
        assertEquals("Família", call { serviceManager.getSecondaryProfile("PRF-1002").first() }.alias)
        call { serviceManager.deleteSecondaryProfile("PRF-1002").first() }
        val gone = runCatching { call { serviceManager.getSecondaryProfile("PRF-1002").first() } }.exceptionOrNull()
        assertEquals(404 to "ERR006", (gone as NetworkException).run { code to errorCode })
    }

    @Test
    fun digitalServicesKeepTheUserTypeOfTheirHeaderAndAreToggled() {
        val services = call { serviceManager.getDigitalServices(CacheMode.CACHE_MODE).first() }
        assertTrue(services.map { it.name }.containsAll(listOf("Highways", "Street parking")))
        assertEquals(UserType.CLIENT, call { serviceManager.getUserType().first() })
        assertEquals(services, call { serviceManager.getDigitalServices(CacheMode.CACHE_ONLY_MODE).first() })

        val deactivated = call { serviceManager.deactivateDigitalServiceById(381).first() }
        fun cachedStatus() = call { serviceManager.getAccountProfilesSummary(CacheMode.CACHE_ONLY_MODE).first() }
            .primaryProfileSummary!!.digitalServices!!.single { it.serviceTypeId == 381 }.status
        assertEquals(ServiceStatus.INACTIVE, deactivated.status)
        assertEquals(ServiceStatus.INACTIVE, cachedStatus())
        assertEquals(ServiceStatus.ACTIVE, call { serviceManager.reactivateDigitalServiceById(381).first() }.status)
        assertEquals(ServiceStatus.ACTIVE, cachedStatus())
    }

    @Test
    fun contractsAndPaymentMethodsComeInPages() {
        val contracts = call { contractManager.getContracts(page = 1, size = 1).first() }
        val methods = call { contractManager.getPaymentMethods().first() }

        assertEquals(2, contracts.totalCount)
        assertEquals(500100200L, contracts.items.single().contractId)
        assertEquals(listOf("PM-0001", "PM-0002", "PM-0003"), methods.items.map { it.reference })
    }

    @Test
    fun lookupCataloguesAreSyncedIntoTheDatabase() {
        val categories = call { lookupManager.getCategories(CacheMode.CACHE_MODE).first() }
        val serviceTypes = call { lookupManager.getServiceTypes(CacheMode.CACHE_MODE).first() }
        val modalityTypes = call { lookupManager.getModalityTypes(CacheMode.CACHE_MODE).first() }
        val vehicleClasses = call { lookupManager.getVehicleClasses(CacheMode.CACHE_MODE).first() }
        val information = call { lookupManager.getServiceTypesInformation(id = 381, cacheMode = CacheMode.CACHE_MODE).first() }
        server.stop()

        assertEquals(listOf("Roads", "Parking", "Electric mobility", "Transports"), categories.map { it.name })
        assertTrue(serviceTypes.map { it.name }.containsAll(listOf("Highways", "Street parking", "Scooters")))
        assertEquals(listOf(10, 40, 52, 53, 60), modalityTypes.map { it.id })
        assertEquals(listOf("Class 1", "Class 2", "Class 3", "Class 4"), vehicleClasses.map { it.title })
        assertEquals("Pay street parking by the minute", information.single().lead)
        assertEquals(categories, call { lookupManager.getCategories(CacheMode.CACHE_MODE).first() })
        assertEquals(serviceTypes, call { lookupManager.getServiceTypes(CacheMode.CACHE_ONLY_MODE).first() })
        assertEquals(modalityTypes, call { lookupManager.getModalityTypes(CacheMode.CACHE_MODE).first() })
        assertEquals(vehicleClasses, call { lookupManager.getVehicleClasses(CacheMode.CACHE_ONLY_MODE).first() })
        assertEquals(information, call { lookupManager.getServiceTypesInformation(id = 381, cacheMode = CacheMode.CACHE_MODE).first() })
    }

    @Test
    fun locationCatalogueIsSyncedByVersionAndSearchedByDistance() {
        val locations = call { locationsManager.getLocations(cacheMode = CacheMode.CACHE_MODE).first() }
        val found = call {
            locationsManager.searchLocations(searchQuery = "Lisboa", coordinates = CoordinatesModel(38.7077, -9.1366)).first()
        }
        server.stop()

        val lisbon = listOf("LOC-0001", "LOC-0002", "LOC-0003", "LOC-0004")
        assertTrue(locations.map { it.locationId }.containsAll(lisbon))
        assertTrue(locations.none { it.locationId == "LOC-0005" })
        // The five nearest matches (the search's limit), nearest first; the charging stations' locations count too.
        assertEquals(5, found.size)
        assertEquals(found.sortedBy { it.distance }, found)
        assertEquals(listOf("LOC-0002", "LOC-0004", "LOC-0001"), found.map { it.locationId }.filter { it in lisbon })
        assertTrue(LocationVersionDataProvider(prefs).getVersion() != null)
        assertEquals(locations, call { locationsManager.getLocations(cacheMode = CacheMode.CACHE_MODE).first() })
    }

    @Test
    fun aFileIsUploadedAsAMultipartForm() {
        val id = call { serviceManager.uploadFile("doc.pdf", "application/pdf", byteArrayOf(1, 2)).first() }

        assertTrue(id, id.startsWith("DOC-"))
    }

    // Rules and error paths

    @Test
    fun aStaleAccountSummaryIsStillShownUntilADayHasPassed() {
        val fetched = call { serviceManager.getAccountSummary(CacheMode.CACHE_MODE).first() }
        server.stop()
        val cacheDate = AccountCacheDateDataProvider(prefs)
        fun hoursAgo(hours: Long) = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)

        cacheDate.accountSummaryCacheDate = hoursAgo(10)
        assertEquals(fetched, call { serviceManager.getAccountSummary(CacheMode.CACHE_MODE).first() })
        cacheDate.accountSummaryCacheDate = hoursAgo(25)
        assertTrue(runCatching { call { serviceManager.getAccountSummary(CacheMode.CACHE_MODE).first() } }.isFailure)
    }
}
