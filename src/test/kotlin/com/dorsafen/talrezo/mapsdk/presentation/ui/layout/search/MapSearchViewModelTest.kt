/*
 * Drives MapSearchViewModel against one StubServer. The authentication graph, MapSdkGraph, and the
 * core SDK's lookup and location catalogues are wired by hand over one database and one
 * shared-preferences store. Construction order matters: properties build in source order, then
 * init signs in and syncs the location catalogue, so each test starts signed in with a filled
 * cache. Each test makes view models through viewModel(), calls performSearch or performLookup,
 * and waits on mapSearchUiState with awaitState before reading the state.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.authenticationsdk.AuthenticationSdkGraph
import com.dorsafen.talrezo.authenticationsdk.awaitState
import com.dorsafen.talrezo.authenticationsdk.whileMainLooperTurns
import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.ClearLocationsDataUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetCachedLocationSummaryByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetLocationUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetLocationsSummaryListUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.SearchLocationsUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.ClearCoreLookupCatalogDataCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetCategoriesUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetModalityTypesUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetServiceTypesInformationUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetServiceTypesUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetVehicleClassesUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.SearchServiceTypesInformationUseCase
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AddressTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AvailableProfileModelTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.FeatureConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.InformationItemConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.LocationDetailsConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ProfileSummaryTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ServiceAdhesionTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.mapper.LocationEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.di.DatabaseModule
import com.dorsafen.talrezo.coresdk.infrastructure.di.SharedPreferencesProvidingModule
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.AddressMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.LocationDetailsMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.LocationMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.LocationModelPageEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.SpeedRadarMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogFileProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.repository.LocationCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.CategoryMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.InformationItemMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ModalityTypeMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ServiceTypeAdditionalInformationEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ServiceTypeAdditionalInformationMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.ServiceTypeMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper.VehicleClassMapper
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider.CoreLookupCatalogDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.provider.CoreLookupCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository.CoreLookupCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.LocationVersionDataProvider
import com.dorsafen.talrezo.mapsdk.MapSdkGraph
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.enums.SelectedSearchResultType
import com.dorsafen.talrezo.mapsdk.presentation.ui.di.MapUiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create
import stubserver.StubServer

/**
 * The map search's rules that the app's map search test doesn't reach, from its view model down to the local server,
 * with the core SDK's lookups and location catalogue joined as the app joins them, signed in as the data file's user:
 * the addresses' order, no addresses within the electric service, a chosen address's trimmed label, a failed search.
 */
@RunWith(RobolectricTestRunner::class)
class MapSearchViewModelTest {
    /**
     * Both graphs below receive this server, so authentication, core catalogue and map calls all
     * land on the same data.
     */
    private val server = StubServer.start(0)
    private val authentication = AuthenticationSdkGraph(server)
    /**
     * Building MapSdkGraph calls MapSdk.initialize with this server's URLs.
     */
    private val map = MapSdkGraph(server)
    private val context = authentication.context
    private val gson = authentication.gson
    /**
     * Both core SDK remote providers use this one Retrofit, built by the authentication graph for
     * the convergence/ path.
     */
    private val retrofit = authentication.retrofit("convergence/")
    /**
     * One error mapper, shared by the lookup and location remote providers.
     */
    private val errors = CoreNetworkThrowableMapper(gson)
    private val prefs = SharedPreferencesProvidingModule.provideSharedPreferences(context)
    /**
     * One database for both catalogues, with every converter given the shared gson; stop() closes
     * it.
     */
    private val database = DatabaseModule.provideDatabase(
        context, FeatureConverter(gson), LocationDetailsConverter(gson), InformationItemConverter(gson),
        AvailableProfileModelTypeConverter(gson), AddressTypeConverter(gson), ProfileSummaryTypeConverter(gson),
        ServiceAdhesionTypeConverter(gson),
    )

    /**
     * Remote and database providers for the lookup catalogue, plus prefs; the remote one gets a
     * lambda, so its Retrofit service is created when the provider invokes it rather than here.
     */
    private val lookupRepository = CoreLookupCatalogRepository(
        prefs,
        CoreLookupCatalogRemoteProvider(
            errors, { retrofit.create() }, CategoryMapper(), ServiceTypeMapper(),
            ServiceTypeAdditionalInformationMapper(InformationItemMapper()), ModalityTypeMapper(), VehicleClassMapper(),
        ),
        CoreLookupCatalogDatabaseProvider(
            DatabaseModule.provideLookupCatalogDao(database), CategoryMapper(), ServiceTypeMapper(), ModalityTypeMapper(),
            VehicleClassMapper(), ServiceTypeAdditionalInformationEntityMapper(InformationItemMapper()),
        ),
    )
    /**
     * The view model's lookup dependency; all seven use cases share the one repository.
     */
    private val lookupManager = CoreLookupManager(
        GetCategoriesUseCase(lookupRepository), GetServiceTypesUseCase(lookupRepository),
        GetServiceTypesInformationUseCase(lookupRepository), SearchServiceTypesInformationUseCase(lookupRepository),
        GetModalityTypesUseCase(lookupRepository), GetVehicleClassesUseCase(lookupRepository),
        ClearCoreLookupCatalogDataCase(lookupRepository),
    )
    /**
     * One LocationMapper serves both the remote page mapper and the repository itself.
     */
    private val locationMapper = LocationMapper(LocationDetailsMapper(AddressMapper(), SpeedRadarMapper()), AddressMapper())
    /**
     * Unlike the lookup provider, retrofit.create() runs at once here, its service type inferred
     * from the provider's parameter.
     */
    private val locationRepository = LocationCatalogRepository(
        LocationCatalogRemoteProvider(errors, retrofit.create(), LocationModelPageEntityMapper(locationMapper)),
        LocationDatabaseProvider(DatabaseModule.provideLocationCatalogDao(database), LocationEntityMapper()),
        LocationVersionDataProvider(prefs),
        LocationCatalogFileProvider(context, "", "", gson),
        locationMapper,
    )
    /**
     * The view model's location dependency; init uses the same manager to fill the cache.
     */
    private val locationsManager = LocationsManager(
        GetLocationUseCase(locationRepository), GetCachedLocationSummaryByIdUseCase(Dispatchers.IO, locationRepository),
        GetLocationsSummaryListUseCase(locationRepository), SearchLocationsUseCase(locationRepository),
        ClearLocationsDataUseCase(locationRepository),
    )

    /**
     * Runs after every property above, since init blocks follow source order; sign-in comes first
     * so the catalogue request goes out signed in.
     */
    init {
        authentication.signIn()
        // The map has synced the location catalogue before its search opens.
        whileMainLooperTurns { locationsManager.getLocations(cacheMode = CacheMode.CACHE_MODE).first() }
    }

    @After
    fun stop() {
        // Each test builds its own database and server, so both are released here, the database
        // first.
        database.close()
        server.stop()
    }

    /**
     * searchDebounce is set to 0 first and the caller's pairs follow; mapOf keeps the last value
     * for a repeated key, so a test could override it. With no arguments the handle has no
     * latitude, longitude or serviceTypeId entries.
     */
    private fun viewModel(vararg arguments: Pair<String, Any?>) = MapSearchViewModel(
        SavedStateHandle(mapOf("searchDebounce" to 0, *arguments)), map.geocodeManager, locationsManager, lookupManager,
        MapUiModule.provideParkingDecimalFormat(),
    )

    /**
     * Throws ClassCastException when the state is not Data, which fails the test at that point.
     */
    private fun MapSearchViewModel.data() = mapSearchUiState.value as MapSearchUiState.Data

    @Test
    fun `addresses are ordered by distance from the position, else by label`() {
        // nearby carries a position and anywhere carries none, so only anywhere's order falls back
        // to labels.
        val nearby = viewModel("latitude" to 38.7372f, "longitude" to -9.145f)
        val anywhere = viewModel()

        // Both searches start before either wait, so the two view models work at the same time.
        nearby.performSearch("avenida")
        anywhere.performSearch("avenida")
        nearby.mapSearchUiState.awaitState { (it as MapSearchUiState.Data).hereSearchResults.isNotEmpty() }
        anywhere.mapSearchUiState.awaitState { (it as MapSearchUiState.Data).hereSearchResults.isNotEmpty() }

        // substringBefore(",") cuts each title at its first comma, or keeps the whole title when
        // there is none, so only the first part is compared.
        assertEquals(listOf("Avenida da Republica 50", "Estação do Oriente", "Avenida da Boavista 1000"), nearby.data().hereSearchResults.map { it.title?.substringBefore(",") })
        // Without a position the order is by label: Avenida da Boavista comes before Avenida da
        // Republica (B before R), and both come before Estação (A before E).
        assertEquals(listOf("Avenida da Boavista 1000", "Avenida da Republica 50", "Estação do Oriente"), anywhere.data().hereSearchResults.map { it.title?.substringBefore(",") })
    }

    @Test
    fun `a search within the electric service finds no addresses where another service's search finds them`() {
        // The same query runs in two view models that differ only in serviceTypeId.
        val electric = viewModel("serviceTypeId" to 476)
        val parkingLots = viewModel("serviceTypeId" to 2)

        electric.performSearch("Parque Marquês")
        parkingLots.performSearch("Parque Marquês")
        // Only parkingLots is awaited, which shows the server has places for this query;
        // electric's empty list is then read directly.
        parkingLots.mapSearchUiState.awaitState { (it as MapSearchUiState.Data).hereSearchResults.isNotEmpty() }

        assertEquals(emptyList<Any>(), electric.data().hereSearchResults)
    }

    @Test
    fun `a chosen address is looked up for its position, and a failed search shows its error`() {
        val viewModel = viewModel()

        // The label arrives padded with spaces; the expected model below holds it trimmed.
        viewModel.performLookup("here:pds:place:620eycuu-3", " Estação do Oriente ")
        // Waits for the LocationLookup state, not Data, and casts it to read its model.
        val lookup = viewModel.mapSearchUiState.awaitState { it is MapSearchUiState.LocationLookup } as MapSearchUiState.LocationLookup

        // Type HERE, the trimmed label and the position the lookup returned for that id.
        assertEquals(SelectedSearchResultModel(SelectedSearchResultType.HERE, "Estação do Oriente", 38.7678, -9.099), lookup.selectedSearchResultModel)

        // With the server down, the next search cannot reach it, so the view model's Data state
        // should carry an error.
        server.stop()
        viewModel.performSearch("augusta")

        // as? yields null for non-Data states, so the wait ends only on a Data state that holds an
        // error.
        assertNotNull(viewModel.mapSearchUiState.awaitState { (it as? MapSearchUiState.Data)?.error != null })
    }
}
