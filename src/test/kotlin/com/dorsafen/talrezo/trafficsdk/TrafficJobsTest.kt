package com.dorsafen.talrezo.trafficsdk

import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.GenericAuthenticationHeaderInterceptor
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.gson.toJson
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.ClearLocationsDataUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetCachedLocationSummaryByIdUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetLocationUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetLocationsSummaryListUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.SearchLocationsUseCase
import com.dorsafen.talrezo.coresdk.infrastructure.common.CoreNetworkThrowableMapper
import com.dorsafen.talrezo.coresdk.infrastructure.database.CoreDatabase
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AddressTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AvailableProfileModelTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.FeatureConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.InformationItemConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.LocationDetailsConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ProfileSummaryTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ServiceAdhesionTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.LocationDatabaseProvider
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.mapper.LocationEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.AddressMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.LocationDetailsMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.LocationMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.LocationModelPageEntityMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.mapper.SpeedRadarMapper
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogFileProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.provider.LocationCatalogRemoteProvider
import com.dorsafen.talrezo.coresdk.infrastructure.location.repository.LocationCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences.LocationVersionDataProvider
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleThemeModel
import com.dorsafen.talrezo.mapsdk.infrastructure.data.provider.MapDataProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.data.repository.MapDataRepository
import com.dorsafen.talrezo.preferencessdk.application.TrafficPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.TrafficSystemContextListPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModelMapper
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
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferenceIdMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferenceModelPageEntityMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.PreferencesMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.SystemContextMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper.UserPreferencesMapper
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.provider.SystemContextsRemoteDataProvider
import com.dorsafen.talrezo.preferencessdk.infrastructure.repository.SystemContextsRepository
import com.dorsafen.talrezo.trafficsdk.domain.exception.AlertFormNotValidException
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertPeriodModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertRequestModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionOrientation
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.AddTrafficAlertsUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.DeleteTrafficAlertByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.GetTrafficAlertsUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.UpdateTrafficAlertByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetFavoriteTrafficCamerasUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.GetTrafficCameraImageByIdUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.SortCamerasByOrderUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.camera.UpdateFavoriteTrafficCamerasUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwayDirectionsUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.highway.GetAvailableHighwaysUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.map.GetMapDataUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.map.GetMapboxFeaturesUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.time.FormatTimeUseCase
import com.dorsafen.talrezo.trafficsdk.domain.usecase.time.GetTimeFromCalendarUseCase
import com.dorsafen.talrezo.trafficsdk.infrastructure.common.TrafficNetworkThrowableMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.HighwaysService
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficAlertsService
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficCameraService
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert.TrafficAlertMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert.TrafficAlertPeriodMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert.TrafficAlertRequestMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert.WeekDaysMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.camera.CoordinatesMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.camera.TrafficCameraMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayDirectionMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayPointMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.alert.TrafficAlertsRemoteProvider
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.camera.TrafficCameraRemoteProvider
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.highway.HighwaysRemoteProvider
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.map.MapProvider
import com.dorsafen.talrezo.trafficsdk.infrastructure.repository.alert.TrafficAlertsRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.repository.camera.TrafficCameraRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.repository.highway.HighwaysRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.repository.mapboxfeatures.MapRepository
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit.TrafficAlertDefinitionUiState
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit.TrafficAlertDefinitionViewModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list.TrafficAlertsListUiState
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list.TrafficAlertsListViewModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list.TrafficCamerasUiState
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list.TrafficCamerasViewModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage.ManageTrafficCamerasUiState
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage.ManageTrafficCamerasViewModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map.TrafficCamerasMapUiState
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map.TrafficCamerasMapViewModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import com.mapbox.geojson.GeometryAdapterFactory
import java.util.Base64
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.create
import stubserver.StubServer

/**
 * The traffic jobs from their view models through the use cases, repositories and Retrofit
 * services to the local server, signed in as the data file's user.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TrafficJobsTest {
    private val server = StubServer.start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val gsonBuilder = GsonBuilder()
        .registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        .registerTypeAdapterFactory(GeometryAdapterFactory.create())
    private val gson = gsonBuilder.create()
    private val authentication = GenericAuthenticationHeaderInterceptor().apply {
        setTokenType("Bearer")
        setSession(signIn())
    }
    private val io = Dispatchers.IO

    private fun signIn(): String {
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", "multiservices")
            .add("username", "ana.silva@example.com").add("password", "Lisboa#2024").build()
        OkHttpClient().newCall(Request.Builder().url(server.url() + "authentication/token").post(form).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString
        }
    }

    private fun retrofit(prefix: String) = RetrofitDependencies.getRetrofitBuilder(
        server.url() + prefix, false, OkHttpClient.Builder().addInterceptor(authentication),
        RetrofitDependencies.getGsonConverterFactory(gsonBuilder)
    ).addCallAdapterFactory(ApiPageCallAdapterFactory.create()).build()

    private val preferencesDatabase = Room.inMemoryDatabaseBuilder(context, PreferencesDatabase::class.java).build()
    private val preferences = run {
        val preferencesMapper = PreferencesMapper(SystemContextMapper(), PreferenceIdMapper())
        val repository = SystemContextsRepository(
            SystemContextsRemoteDataProvider(
                { retrofit("preferences/").create() }, UserPreferencesMapper(preferencesMapper), preferencesMapper,
                PreferenceModelPageEntityMapper(preferencesMapper), PreferencesNetworkThrowableMapper(gson)
            ),
            SystemContextsLocalDataProvider(preferencesDatabase.preferencesDao(), preferencesMapper)
        )
        val favoritesMapper = TrafficFavoritesPreferenceModelMapper(gson)
        val notificationsMapper = TrafficNotificationsPreferenceModelMapper(gson)
        TrafficPreferencesServicesManager(
            UpdatePreferencesUseCase(repository, io), DeletePreferencesUseCase(repository, io),
            GetPreferencesUseCase(repository, io), GetPreferenceUseCase(repository, io),
            UpdatePreferenceUseCase(repository, io), DeletePreferenceUseCase(repository, io),
            TrafficSystemContextListPreferenceMapper(favoritesMapper, notificationsMapper), favoritesMapper, notificationsMapper
        )
    }

    private val throwableMapper = TrafficNetworkThrowableMapper(gson)
    private val traffic = retrofit("traffic/")
    private val cameras = TrafficCameraRepository(
        TrafficCameraRemoteProvider({ traffic.create<TrafficCameraService>() }, preferences, throwableMapper),
        TrafficCameraMapper(CoordinatesMapper())
    )
    private val periodMapper = TrafficAlertPeriodMapper(WeekDaysMapper())
    private val alerts = TrafficAlertsRepository(
        TrafficAlertsRemoteProvider({ traffic.create<TrafficAlertsService>() }, throwableMapper),
        TrafficAlertMapper(HighwayMapper(), HighwayDirectionMapper(HighwayPointMapper()), HighwayPointMapper(), periodMapper),
        TrafficAlertRequestMapper(periodMapper)
    )
    private val highways = HighwaysRepository(
        HighwaysRemoteProvider({ traffic.create<HighwaysService>() }, throwableMapper),
        HighwayMapper(), HighwayDirectionMapper(HighwayPointMapper())
    )
    private val dateTimeFormatter = DateTimeFormatter(Locale.getDefault(), timezoneUtc)

    private val coreDatabase = Room.inMemoryDatabaseBuilder(context, CoreDatabase::class.java)
        .addTypeConverter(FeatureConverter(gson)).addTypeConverter(LocationDetailsConverter(gson))
        .addTypeConverter(InformationItemConverter(gson)).addTypeConverter(AvailableProfileModelTypeConverter(gson))
        .addTypeConverter(AddressTypeConverter(gson)).addTypeConverter(ProfileSummaryTypeConverter(gson))
        .addTypeConverter(ServiceAdhesionTypeConverter(gson)).build()

    private val map = run {
        val locationMapper = LocationMapper(LocationDetailsMapper(AddressMapper(), SpeedRadarMapper()), AddressMapper())
        val locationRepository = LocationCatalogRepository(
            LocationCatalogRemoteProvider(CoreNetworkThrowableMapper(gson), retrofit("convergence/").create(), LocationModelPageEntityMapper(locationMapper)),
            LocationDatabaseProvider(coreDatabase.locationCatalogDao(), LocationEntityMapper()),
            LocationVersionDataProvider(context.getSharedPreferences("locations", 0)),
            LocationCatalogFileProvider(context, "locations.json", "locations_version.json", gson),
            locationMapper
        )
        val theme = MapStyleThemeModel(lightTheme = "light", darkTheme = "dark")
        MapRepository(
            MapProvider(
                com.dorsafen.talrezo.mapsdk.application.manager.MapManager(
                    com.dorsafen.talrezo.mapsdk.domain.data.usecase.GetMapDataUseCase(
                        MapDataRepository(MapDataProvider("map-token", MapStyleModel(theme, theme, theme)))
                    )
                ),
                LocationsManager(
                    GetLocationUseCase(locationRepository), GetCachedLocationSummaryByIdUseCase(io, locationRepository),
                    GetLocationsSummaryListUseCase(locationRepository), SearchLocationsUseCase(locationRepository),
                    ClearLocationsDataUseCase(locationRepository)
                )
            )
        )
    }

    @Before
    fun mainDispatcher() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun close() {
        Dispatchers.resetMain()
        preferencesDatabase.close()
        coreDatabase.close()
        server.stop()
    }

    private fun <T> Flow<T>.await(condition: (T) -> Boolean): T =
        runBlocking { withTimeout(10_000) { first(condition) } }

    private fun favorite(locationId: String, cameraId: Long, order: Int) =
        TrafficFavoriteModel(locationId, 10005, cameraId, order, "camera $cameraId")

    private fun storedFavorites() =
        preferences.getTrafficFavoritesPreference(CacheMode.REMOTE_SYNC_MODE).await { true }.services

    private fun camerasViewModel() = TrafficCamerasViewModel(
        GetTrafficCameraImageByIdUseCase(io, cameras), GetFavoriteTrafficCamerasUseCase(io, cameras),
        UpdateFavoriteTrafficCamerasUseCase(io, cameras)
    )

    private fun manageViewModel() = ManageTrafficCamerasViewModel(
        UpdateFavoriteTrafficCamerasUseCase(io, cameras), GetFavoriteTrafficCamerasUseCase(io, cameras),
        GetTrafficCameraImageByIdUseCase(io, cameras), SortCamerasByOrderUseCase(), io
    )

    private fun mapViewModel() = TrafficCamerasMapViewModel(
        SavedStateHandle(), GetMapDataUseCase(map), GetMapboxFeaturesUseCase(map), GetTrafficCameraByIdUseCase(cameras, io),
        GetFavoriteTrafficCamerasUseCase(io, cameras), UpdateFavoriteTrafficCamerasUseCase(io, cameras)
    )

    private fun alertsViewModel() = TrafficAlertsListViewModel(GetTrafficAlertsUseCase(io, alerts), DeleteTrafficAlertByIdUseCase(io, alerts))

    private fun definitionViewModel(alert: TrafficAlertModel? = null) = TrafficAlertDefinitionViewModel(
        SavedStateHandle(listOfNotNull(alert?.let { "alertId" to it.toJson(GeoJsonAdapterFactory.create()) }).toMap()),
        GetAvailableHighwaysUseCase(io, highways), GetAvailableHighwayDirectionsUseCase(io, highways),
        AddTrafficAlertsUseCase(io, alerts), UpdateTrafficAlertByIdUseCase(io, alerts),
        FormatTimeUseCase(dateTimeFormatter), GetTimeFromCalendarUseCase(dateTimeFormatter)
    )

    private fun storedAlerts() = GetTrafficAlertsUseCase(io, alerts).execute(null, null).await { true }.items

    /** A1, ascending, from entry 101 (Lisboa) to exit 104 (Santarem), weekdays 07:30 to 09:00. */
    private fun addAlert(exitPointId: Long = 104) = AddTrafficAlertsUseCase(io, alerts).execute(
        TrafficAlertRequestModel(
            1, DirectionOrientation.ASCENDING, 101, exitPointId,
            TrafficAlertPeriodModel("07:30", "09:00", listOf(WeekDay.MONDAY, WeekDay.FRIDAY))
        )
    ).await { true }

    private val TrafficAlertDefinitionViewModel.data
        get() = trafficAlertDefinitionUiState.value as TrafficAlertDefinitionUiState.Data

    /** Highway, direction, entry and exit picked in the form as the user does, by name. */
    private fun TrafficAlertDefinitionViewModel.pick(highway: String, entry: String, exit: String?) {
        val state = trafficAlertDefinitionUiState
        updateSelectedHighway(state.await { (it as TrafficAlertDefinitionUiState.Data).highwaysList.isNotEmpty() }
            .let { it as TrafficAlertDefinitionUiState.Data }.highwaysList.first { it.name.startsWith(highway) })
        val directions = state.await { (it as TrafficAlertDefinitionUiState.Data).highwayDirectionsList.isNotEmpty() }
            .let { it as TrafficAlertDefinitionUiState.Data }.highwayDirectionsList
        val direction = directions.first { it.direction == DirectionOrientation.ASCENDING }
        updateSelectedDirection(direction)
        val entryPoint = direction.entryPoints!!.first { it.name == entry }
        updateSelectedEntryPoint(entryPoint)
        exit?.let { name -> updateSelectedExitPoint(entryPoint.exitPoints!!.first { it.name == name }) }
    }

    @Test
    fun listsTheFavouriteCamerasWithTheirLiveImage() {
        cameras.updateFavorites(listOf(favorite("LOC-0007", 9003, 1), favorite("LOC-0006", 9001, 0))).await { true }

        val model = camerasViewModel()
        val data = model.trafficCamerasUiState.await { it is TrafficCamerasUiState.Data } as TrafficCamerasUiState.Data
        assertEquals(listOf(9001L, 9003L), data.cameras.map { it.cameraId })

        model.requestCameraImage(9003, "LOC-0007")
        val image = (model.trafficCamerasUiState.await { (it as TrafficCamerasUiState.Data).cameraImages.isNotEmpty() }
            as TrafficCamerasUiState.Data).cameraImages.getValue("LOC-0007")
        val png = Base64.getUrlDecoder().decode(image)
        assertEquals("PNG", String(png, 1, 3))
    }

    @Test
    fun reordersAndRemovesFavouriteCameras() {
        cameras.updateFavorites(listOf(favorite("A", 1, 0), favorite("B", 2, 1), favorite("C", 3, 2))).await { true }
        val model = manageViewModel()
        model.manageTrafficCamerasUiState.await { it is ManageTrafficCamerasUiState.Data }

        model.changeOrder(0, 2)
        model.manageTrafficCamerasUiState.await { (it as? ManageTrafficCamerasUiState.Data)?.cameras?.first()?.cameraId == 2L }
        model.saveListOrder()
        model.manageTrafficCamerasUiState.await { it == ManageTrafficCamerasUiState.UpdatedList }
        assertEquals(listOf(2L to 0, 3L to 1, 1L to 2), storedFavorites().map { it.cameraId to it.order })

        val again = manageViewModel()
        again.manageTrafficCamerasUiState.await { it is ManageTrafficCamerasUiState.Data }
        again.removeFavorite(3)
        runBlocking { withTimeout(10_000) { while (storedFavorites().size != 2) Thread.sleep(50) } }
        assertEquals(listOf(2L, 1L), storedFavorites().map { it.cameraId })
    }

    @Test
    fun showsTheCameraMapAndAddsAFavourite() {
        val model = mapViewModel()
        val shown = model.trafficCamerasMapUiState.await { !(it as TrafficCamerasMapUiState.Data).initializing }
            as TrafficCamerasMapUiState.Data
        assertEquals("map-token", shown.mapData?.token)
        assertEquals(listOf("LOC-0006", "LOC-0007"), shown.locations.map { it.locationId }.sorted())

        model.getCamera("LOC-0007", 9003)
        val selected = model.trafficCamerasMapUiState.await { (it as TrafficCamerasMapUiState.Data).cameraData != null }
            as TrafficCamerasMapUiState.Data
        assertEquals("A2 Ponte 25 de Abril", selected.cameraData?.camera?.cameraName)
        assertEquals("A2 Autoestrada do Sul", selected.cameraData?.camera?.highwayName)

        model.updateFavoriteCamera()
        model.trafficCamerasMapUiState.await { (it as TrafficCamerasMapUiState.Data).isFavoriteAdded == true }
        assertEquals(listOf(Triple("LOC-0007", 9003L, 0)), storedFavorites().map { Triple(it.locationId, it.cameraId, it.order) })
    }

    @Test
    fun listsTrafficAlertsAndDeletesOne() {
        val kept = addAlert()
        val deleted = addAlert(exitPointId = 106)
        val model = alertsViewModel()

        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<PagingModel<TrafficAlertModel>>() {
                override fun areItemsTheSame(old: PagingModel<TrafficAlertModel>, new: PagingModel<TrafficAlertModel>) = old == new
                override fun areContentsTheSame(old: PagingModel<TrafficAlertModel>, new: PagingModel<TrafficAlertModel>) = old == new
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main, io
        )
        runBlocking {
            val job = launch(io) { model.alerts.collect { differ.submitData(it) } }
            withTimeout(10_000) { while (differ.snapshot().items.size < 2) Thread.sleep(50) }
            job.cancel()
        }
        assertEquals(listOf("Santarem", "Porto (Francos)"), differ.snapshot().items.map { it.item.exitPoint.name })

        model.removeTrafficAlert(deleted.id)
        model.trafficAlertsListUiState.await { it == TrafficAlertsListUiState.RemoveAlertSuccess }
        assertEquals(listOf(kept.id), storedAlerts().map { it.id })
    }

    @Test
    fun createsATrafficAlert() {
        val model = definitionViewModel()
        model.pick("A1", entry = "Alverca", exit = "Coimbra Sul")
        model.updateSelectedWeekDay(WeekDay.SATURDAY, true)
        model.updateSelectedWeekDay(WeekDay.SUNDAY, true)
        model.updateSelectedBeginPeriod(17, 45)
        model.updateSelectedEndPeriod(19, 0)

        model.saveAlertChanges()
        model.trafficAlertDefinitionUiState.await { (it as TrafficAlertDefinitionUiState.Data).isSuccess }

        val alert = storedAlerts().single()
        assertEquals("A1 Autoestrada do Norte", alert.highway.name)
        assertEquals(DirectionOrientation.ASCENDING, alert.directionPath.direction)
        assertEquals("Alverca" to "Coimbra Sul", alert.entryPoint.name to alert.exitPoint.name)
        assertEquals(TrafficAlertPeriodModel("17:45", "19:00", listOf(WeekDay.SATURDAY, WeekDay.SUNDAY)), alert.period)
    }

    @Test
    fun aTrafficAlertWithAFieldLeftEmptyIsNotSent() {
        val model = definitionViewModel()
        model.pick("A1", entry = "Alverca", exit = null)
        model.updateSelectedWeekDay(WeekDay.MONDAY, true)
        model.updateSelectedBeginPeriod(8, 0)
        model.updateSelectedEndPeriod(9, 0)

        model.saveAlertChanges()
        val data = model.trafficAlertDefinitionUiState.await { (it as TrafficAlertDefinitionUiState.Data).error != null }
            as TrafficAlertDefinitionUiState.Data
        assertTrue(data.error is AlertFormNotValidException)
        assertEquals(emptyList<TrafficAlertModel>(), storedAlerts())
    }

    @Test
    fun editsAnAlert() {
        val alert = addAlert()
        val model = definitionViewModel(storedAlerts().single())
        val filled = model.trafficAlertDefinitionUiState.await { (it as TrafficAlertDefinitionUiState.Data).selectedEndPeriod != null }
            as TrafficAlertDefinitionUiState.Data
        assertEquals(alert.id, filled.selectedTrafficAlertId)
        assertEquals("Lisboa" to "Santarem", filled.selectedEntryPoint?.name to filled.selectedExitPoint?.name)
        assertEquals(mapOf(WeekDay.MONDAY to true, WeekDay.FRIDAY to true), filled.availableDays.filterValues { it })

        model.updateSelectedExitPoint(filled.selectedEntryPoint!!.exitPoints!!.first { it.name == "Coimbra Sul" })
        model.updateSelectedWeekDay(WeekDay.FRIDAY, false)
        model.updateSelectedEndPeriod(10, 15)
        model.saveAlertChanges()
        model.trafficAlertDefinitionUiState.await { (it as TrafficAlertDefinitionUiState.Data).isSuccess }

        val edited = storedAlerts().single()
        assertEquals(alert.id, edited.id)
        assertEquals("Coimbra Sul", edited.exitPoint.name)
        assertEquals(TrafficAlertPeriodModel("07:30", "10:15", listOf(WeekDay.MONDAY)), edited.period)
    }

    // Rules and error paths

    @Test
    fun theServersRefusalOfAnAlertWithoutDaysReachesTheForm() {
        val model = definitionViewModel()
        model.pick("A1", entry = "Lisboa", exit = "Alverca")
        model.updateSelectedBeginPeriod(8, 0)
        model.updateSelectedEndPeriod(9, 0)

        model.saveAlertChanges()
        val data = model.trafficAlertDefinitionUiState.await { (it as TrafficAlertDefinitionUiState.Data).error != null }
            as TrafficAlertDefinitionUiState.Data
        val error = data.error as NetworkException
        assertEquals(400 to "INVALID_PERIOD", error.code to error.errorCode)
        assertTrue(!data.isSuccess)
    }

    @Test
    fun anotherHighwayKeepsNoDirectionEntryOrExitOfTheFirst() {
        val model = definitionViewModel()
        model.pick("A1", entry = "Lisboa", exit = "Santarem")

        model.updateSelectedHighway(model.data.highwaysList.first { it.name.startsWith("A5") })
        val data = model.trafficAlertDefinitionUiState.await { (it as TrafficAlertDefinitionUiState.Data).selectedHighway?.id == 5L }
            as TrafficAlertDefinitionUiState.Data
        assertEquals(listOf("Lisboa", "Cascais"), data.highwayDirectionsList.map { it.from })
        assertNull(data.selectedDirection)
        assertNull(data.selectedEntryPoint)
        assertNull(data.selectedExitPoint)
        assertTrue(!model.isValidForm())
    }

    @Test
    fun failedCameraCallsReachTheirScreens() {
        val list = camerasViewModel()
        list.trafficCamerasUiState.await { it is TrafficCamerasUiState.Data }
        list.requestCameraImage(1234, "LOC-X")
        val error = (list.trafficCamerasUiState.await { (it as TrafficCamerasUiState.Data).error != null }
            as TrafficCamerasUiState.Data).error as NetworkException
        assertEquals(404, error.code)

        val map = mapViewModel()
        map.getCamera("LOC-0006", null)
        val data = map.trafficCamerasMapUiState.await { (it as TrafficCamerasMapUiState.Data).isLoadingCameraError }
            as TrafficCamerasMapUiState.Data
        assertTrue(data.openCameraDetails && data.cameraData == null)
        map.updateFavoriteCamera()
        assertEquals(emptyList<TrafficFavoriteModel>(), storedFavorites())
    }

    @Test
    fun deletingAnAlertTheServerNoLongerHasFails() {
        val model = alertsViewModel()
        model.removeTrafficAlert(424242)
        model.trafficAlertsListUiState.await { it == TrafficAlertsListUiState.RemoveAlertError }
    }
}
