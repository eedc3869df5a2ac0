/*
 * Builds the parking SDK's repositories by hand for Robolectric tests. They run against a local
 * stub server, in-memory Room databases and the test's application. Kotlin runs the property
 * initializers and the init block top to bottom, so the eager parts come up in declaration order:
 * Firebase, the server, Gson, the shared auth interceptor, two Retrofit clients, the databases and
 * the error mappers. Most repositories are lazy, so a test builds only the chains it touches;
 * those chains share one set of mappers, databases and the single interceptor. signIn loads a
 * token into that interceptor for every client made through retrofit(), and close releases what
 * the graph opened. The top-level helpers drive Robolectric's paused main looper by polling until
 * a condition holds or a timeout fails the test.
 */
package com.dorsafen.talrezo.parkingsdk

import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPageCallAdapterFactory
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.GenericAuthenticationHeaderInterceptor
import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProviderImpl
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.navigation.NavigationEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.other.OtherEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.selection.SelectionEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendEventUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendLogEventUseCase
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.GoogleAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SalesforceAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SingularAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.repository.EventRepository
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
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.oauth2.Oauth2DataProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.AuthenticationRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.ResourcesRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences.SessionDataProvider
import com.dorsafen.talrezo.coresdk.application.core.device.DeviceManager
import com.dorsafen.talrezo.coresdk.domain.device.usecase.GetDeviceDetailsUseCase
import com.dorsafen.talrezo.coresdk.domain.version.usecase.GetAppVersionUseCase
import com.dorsafen.talrezo.coresdk.infrastructure.data.provider.AppDataProvider
import com.dorsafen.talrezo.coresdk.infrastructure.data.repository.AppDataRepository
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.FeatureConverter
import com.dorsafen.talrezo.coresdk.infrastructure.device.provider.DeviceDataProvider
import com.dorsafen.talrezo.coresdk.infrastructure.device.repository.DeviceRepository
import com.dorsafen.talrezo.mapsdk.application.MapSdkApi
import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager
import com.dorsafen.talrezo.mapsdk.application.manager.MapManager
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleThemeModel
import com.dorsafen.talrezo.mapsdk.infrastructure.data.provider.MapDataProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.data.repository.MapDataRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.mapper.GeocodeSearchMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.provider.GeocodeProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.geocode.repository.GeocodeRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.location.provider.AndroidLocationProvider as ParkingAndroidLocationProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.location.repository.AndroidLocationRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.lookupcatalog.provider.LookupCatalogProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.lookupcatalog.repository.LookupCatalogRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.map.mapper.OffStreetParkingDetailMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.map.provider.MapProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.map.repository.MapRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.common.HereServiceNetworkThrowableMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.AutocompleteGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.GeocodeTypeMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.LookupGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.ReverseGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider.GeocoderRemoteProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider.HereRemoteProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.location.provider.LocationProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.location.repository.LocationRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.parkinghelper.mapper.PredictionsMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.account.provider.AccountProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.account.repository.AccountRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.alarm.AlarmScheduler
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingCustomThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.common.ParkingNetworkThrowableMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.ListOfStringConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.ParkingDatabase
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.PassTransactionEntityConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.SessionTransactionEntityConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper.PredictionsDatabaseProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TransactionDatabaseProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle.VehiclesDatabaseProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper.ParkingPredictionsMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper.ParkingPredictionsPageEntityMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.provider.ParkingHelperRemoteProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.provider.ParkingPredictionsFiltersLocalProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.repository.ParkingHelperRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.sharedpreferences.PredictionsExpirationDateDataProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.CoordinatesMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.HistoryDateMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingLicensePlatesPageEntityMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingPassMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingSessionMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingTransactionMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.ParkingTransactionModelPageEntityMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.TerminatedTransactionCountMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.TransactionTypeMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider.ParkingTransactionsRemoteProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository.ParkingTransactionHistoryRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository.ParkingTransactionRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.mapper.ActivateServiceRequestMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.provider.ServicesCatalogProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.repository.ServicesCatalogRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.ContactsMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.OffStreetParkMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.OnStreetParkMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.ServicesMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.StreetParkTypeMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper.TariffsMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.provider.StreetParkingRemoteProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.repository.StreetParkingRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper.VehicleMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper.VehiclePageEntityMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.provider.VehiclesRemoteProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.repository.VehiclesRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.provider.WalkthroughProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.repository.WalkthroughRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.jobscheduler.SessionExpireNotifierJobScheduler
import com.dorsafen.talrezo.preferencessdk.application.ParkingPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.ParkingSystemContextListPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.automation.ParkingAutomationPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet.OffStreetNotificationsPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModelMapper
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
import com.dorsafen.commons.resources.application.config.ResourcesSdk
import com.dorsafen.commons.resources.domain.model.RemoteConfigConfiguration
import com.dorsafen.talrezo.multiservices.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.mapbox.geojson.GeometryAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.StateFlow
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.create
import stubserver.StubServer

/**
 * The parking SDK's graph wired by hand as its Hilt modules join it (the app's component is not
 * built yet): the services against the local stub server, Room in memory, the preferences SDK,
 * the analytics manager, WorkManager and the alarms of the Robolectric application.
 */
internal class ParkingGraph {
    /**
     * Declared first because the init block and many eager properties below read it; every graph
     * takes the application Robolectric created for the current test.
     */
    val context: Application = RuntimeEnvironment.getApplication()

    /**
     * This block must stay below context, since initializers run in textual order and the block
     * reads context. Every Firebase lookup below, including FirebaseAnalytics and
     * IFirebaseResourcesApi, sits inside a lazy block or lambda, so it runs only after this setup.
     */
    init {
        // Firebase as the app starts it, afresh for each test's application: remote config serves its bundled defaults.
        FirebaseApp.getApps(context).forEach { it.delete() }
        // Deleting the old apps first keeps initializeApp from meeting an app of the same default
        // name already registered in this process.
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("multiservices").build())
        ResourcesSdk.initialize(RemoteConfigConfiguration(R.xml.remote_config_defaults, 0L))
    }
    /**
     * Every Retrofit base URL and the sign-in request are built from server.url(), so each graph
     * talks only to the server it started here; close stops it.
     */
    val server: StubServer = StubServer.start(0)
    /**
     * Handed to every use case and to AuthenticationRepository, so their work runs off the main
     * looper that the test helpers below drive.
     */
    val io = Dispatchers.IO
    /**
     * The builder is kept, not just the Gson it makes, because retrofit() gives it to the
     * converter factory. Network JSON then decodes with the same enum and GeoJSON adapters as the
     * gson instance used by the Room converters and mappers.
     */
    private val gsonBuilder = GsonBuilder()
        .registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        .registerTypeAdapterFactory(GeometryAdapterFactory.create())
    /**
     * Shared by the database type converters, the network error mapper, the preference model
     * mappers and signIn's token parse.
     */
    val gson = gsonBuilder.create()
    /**
     * One file read and written by both DeviceDataProvider and
     * PredictionsExpirationDateDataProvider.
     */
    val prefs = context.getSharedPreferences("parking", Context.MODE_PRIVATE)
    /**
     * Built with the default locale and the UTC zone, and shared by the session, pass, history and
     * prediction mappers. Their date text is therefore formatted and parsed in UTC whatever zone
     * the test machine uses.
     */
    val dateTimeFormatter = DateTimeFormatter(Locale.getDefault(), timezoneUtc)
    /**
     * A single instance passed to every Retrofit that retrofit() builds. It carries no session
     * until signIn sets one, so authenticated calls made before signIn go out without the header
     * values it adds.
     */
    private val authentication = GenericAuthenticationHeaderInterceptor()

    /** Signs in at the stub server and hands the token to the header interceptor, as the session does. */
    fun signIn(email: String = "ana.silva@example.com", password: String = "Lisboa#2024") {
        // A password-grant form posted to the stub server's token endpoint; the parameters default
        // to a test account, and other values can be passed to exercise a failed login.
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", "multiservices")
            .add("username", email).add("password", password).build()
        // A blocking call on the calling thread, outside Retrofit and the interceptor. use closes
        // the response. A missing body throws at the !!, and a missing access_token or token_type
        // field fails the String cast below, so a bad login ends the test at once.
        val answer = OkHttpClient().newCall(Request.Builder().url(server.url() + "authentication/token").post(form).build())
            .execute().use { gson.fromJson(it.body!!.string(), Map::class.java) }
        // Both values go into the shared interceptor, so every client already built, including the
        // eager parking clients, starts sending them on its next request.
        authentication.setSession(answer["access_token"] as String)
        authentication.setTokenType(answer["token_type"] as String)
    }

    /**
     * Each call makes a new Retrofit with its own OkHttpClient.Builder, but every one shares the
     * Gson builder and the interceptor. Retrofit requires a base URL that ends in a slash, so each
     * path passed here ends with one, as in parking/.
     */
    fun retrofit(path: String): Retrofit = RetrofitDependencies.getRetrofitBuilder(
        server.url() + path, false, OkHttpClient.Builder(), RetrofitDependencies.getGsonConverterFactory(gsonBuilder),
        null, false, authentication
    ).addCallAdapterFactory(ApiPageCallAdapterFactory.create(additionalHeaderKey = listOf("Next-Prediction-Refresh"))).build()

    /**
     * Built eagerly, so these must stay below server, gsonBuilder and authentication. Each lambda
     * of the form { parking.create() } below reuses this one client, and create() makes the
     * service interface from it.
     */
    private val parking = retrofit("parking/")
    private val parkingHelper = retrofit("parking-helper/")

    /**
     * Each graph starts with empty tables, and the data is gone once close runs. The converters
     * are given as instances because they need the shared gson.
     */
    val database: ParkingDatabase = Room.inMemoryDatabaseBuilder(context, ParkingDatabase::class.java)
        .addTypeConverter(SessionTransactionEntityConverter(gson)).addTypeConverter(PassTransactionEntityConverter(gson))
        .addTypeConverter(ListOfStringConverter(gson)).addTypeConverter(FeatureConverter(gson))
        .build()
    /**
     * Kept apart from the parking database and closed with it in close.
     */
    private val preferencesDatabase = Room.inMemoryDatabaseBuilder(context, PreferencesDatabase::class.java).build()

    /**
     * Both mappers are shared by the vehicle, street parking, transaction and parking helper
     * providers, so they turn every failed call into errors the same way.
     */
    val networkErrors = ParkingNetworkThrowableMapper(gson)
    val customErrors = ParkingCustomThrowableMapper()

    // region Analytics
    val analyticsManager: AnalyticsManager by lazy {
        // FirebaseAnalytics is passed as a lambda, so getInstance runs only when the provider asks
        // for it, well after the init block has set up FirebaseApp.
        val events = EventRepository(
            GoogleAnalyticsDataProvider { FirebaseAnalytics.getInstance(context) }, SalesforceAnalyticsDataProvider(),
            SingularAnalyticsDataProvider(context)
        )
        // Both send use cases go through the one EventRepository, so events and log events reach
        // the same three providers.
        AnalyticsManager(
            SendEventUseCase(events), SendLogEventUseCase(events), ClickEventMapper(), OtherEventMapper(),
            NavigationEventMapper(), SelectionEventMapper(), ViewEventMapper(), ConversionEventMapper()
        )
    }
    // endregion

    // region Preferences SDK
    val parkingPreferences: ParkingPreferencesServicesManager by lazy {
        // One mapper instance is shared by the remote page and user mappers and by the local data
        // provider, so both sides convert preferences alike.
        val preferencesMapper = PreferencesMapper(SystemContextMapper(), PreferenceIdMapper())
        // The remote provider gets a lambda, so each time it runs, it builds a fresh Retrofit on
        // preferences/ that carries the shared interceptor. The local side reads the in-memory
        // preferences database.
        val repository = SystemContextsRepository(
            SystemContextsRemoteDataProvider(
                { retrofit("preferences/").create() }, UserPreferencesMapper(preferencesMapper), preferencesMapper,
                PreferenceModelPageEntityMapper(preferencesMapper), PreferencesNetworkThrowableMapper(gson)
            ),
            SystemContextsLocalDataProvider(preferencesDatabase.preferencesDao(), preferencesMapper)
        )
        // The same two instances go both to the manager and to the list mapper, so single
        // preferences and lists decode alike.
        val offStreet = OffStreetNotificationsPreferenceModelMapper(gson)
        val onStreet = OnStreetNotificationsPreferenceModelMapper(gson)
        // Every use case shares one repository and runs on io.
        ParkingPreferencesServicesManager(
            UpdatePreferencesUseCase(repository, io), DeletePreferencesUseCase(repository, io),
            GetPreferencesUseCase(repository, io), GetPreferenceUseCase(repository, io),
            UpdatePreferenceUseCase(repository, io), DeletePreferenceUseCase(repository, io),
            offStreet, onStreet, ParkingSystemContextListPreferenceMapper(offStreet, onStreet),
            ParkingWalkthroughPreferenceModelMapper(gson), ParkingAutomationPreferenceModelMapper(gson)
        )
    }
    /**
     * Its provider reads through parkingPreferences, so the first touch also builds the whole
     * preferences chain.
     */
    val walkthroughRepository by lazy { WalkthroughRepository(WalkthroughProvider(parkingPreferences)) }
    // endregion

    // region Core SDK: services, profiles, contracts
    private var coreBuilt = false
    /**
     * The flag is set only inside the lazy block, so close can tell whether CoreGraph exists.
     * Reading core there directly would build a whole CoreGraph just to close its database.
     * CoreGraph gets this graph to draw on.
     */
    val core by lazy { coreBuilt = true; CoreGraph(this) }
    /**
     * The first touch builds core, which close then has to shut.
     */
    val servicesCatalogRepository by lazy {
        ServicesCatalogRepository(ServicesCatalogProvider(core.serviceManager), ActivateServiceRequestMapper())
    }
    // endregion

    // region Account: the authentication SDK's user info and the core contracts
    val authenticationManager: AuthenticationManager by lazy {
        // A separate session file, shared by SessionDataProvider and JwtDataProvider, so the
        // stored token and its decoded claims come from the same place.
        val session = SessionDataProvider(context.getSharedPreferences("session", Context.MODE_PRIVATE))
        val repository = AuthenticationRepository(
            context, io, Dispatchers.Main, ResourcesRepository(IFirebaseResourcesApi.getInstance()),
            Oauth2DataProvider({ retrofit("authentication/").create() }, OAuthNetworkThrowableMapper(gson), RefreshTokenNetworkThrowableMapper()),
            UserSessionMapper(), session, JwtDataProvider(session), UserInfoMapper()
        )
        AuthenticationManager(
            LoginUseCase(repository, io), AnonymousLoginUseCase(repository, io), GetSessionUseCase(repository, io),
            RefreshTokenUseCase(repository, io), LogoutUseCase(repository, io), GetUserInfoUseCase(repository, io)
        )
    }
    /**
     * Builds both core and the authentication chain on first touch.
     */
    val accountRepository by lazy { AccountRepository(AccountProvider(core.contractManager, authenticationManager)) }
    // endregion

    // region Vehicles
    val vehiclesRepository by lazy {
        // One VehicleMapper is shared by the remote provider, its page mapper and the database
        // provider, so vehicles read from the server and from Room map alike.
        val mapper = VehicleMapper()
        VehiclesRepository(
            VehiclesRemoteProvider({ parking.create() }, mapper, VehiclePageEntityMapper(mapper), networkErrors, customErrors),
            VehiclesDatabaseProvider(database.vehicleDao(), mapper)
        )
    }
    // endregion

    // region Street parking
    private val coordinatesMapper = CoordinatesMapper()
    private val tariffsMapper = TariffsMapper()
    private val contactsMapper = ContactsMapper()
    /**
     * Built eagerly and shared with the session and pass mappers below, so parking lots embedded
     * in transactions map as street parking results do.
     */
    private val offStreetParkMapper = OffStreetParkMapper(
        coordinatesMapper, contactsMapper, tariffsMapper, ServicesMapper(contactsMapper), StreetParkTypeMapper()
    )
    /**
     * The provider gets a new ServicesMapper and StreetParkTypeMapper here, while
     * offStreetParkMapper holds instances of its own.
     */
    val streetParkingRepository by lazy {
        StreetParkingRepository(
            StreetParkingRemoteProvider(
                { parking.create() }, offStreetParkMapper, OnStreetParkMapper(tariffsMapper), ServicesMapper(contactsMapper),
                StreetParkTypeMapper(), networkErrors, customErrors
            )
        )
    }
    // endregion

    // region Parking transactions
    val workManager: WorkManager by lazy {
        // A new WorkManager for each test's application: the one of an earlier test is dropped.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // Together with clearing the stored default above, this leaves no instance in place,
        // because WorkManager.initialize throws if one is already set up for the process.
        WorkManagerImpl.setDelegate(null)
        // Robolectric's parse of the app's manifest now leaves applicationInfo.processName null: the
        // default process is named, or the greedy scheduler takes this one for a secondary process.
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        // This returns the instance just initialized. The block is lazy, so only tests that touch
        // transactionRepository reset and set up WorkManager.
        WorkManager.getInstance(context)
    }
    /**
     * Built eagerly; the !! fails graph construction if the service is missing. Tests can read
     * this same manager to see the alarms that AlarmScheduler sets.
     */
    val alarmManager: android.app.AlarmManager = context.getSystemService(android.app.AlarmManager::class.java)!!
    /**
     * The session and pass mappers share the park, coordinates and date mappers; transactionMapper
     * then composes both, so a transaction maps through whichever one its type selects.
     */
    private val sessionMapper = ParkingSessionMapper(coordinatesMapper, offStreetParkMapper, dateTimeFormatter)
    private val passMapper = ParkingPassMapper(offStreetParkMapper, coordinatesMapper, dateTimeFormatter)
    private val transactionMapper = ParkingTransactionMapper(passMapper, sessionMapper, TransactionTypeMapper())
    val transactionDatabase by lazy {
        TransactionDatabaseProvider(
            database.transactionDao(), database.transactionCountDao(), transactionMapper, TerminatedTransactionCountMapper()
        )
    }
    /**
     * A real Android Geocoder on the test application; GeocoderRemoteProvider below makes its
     * calls through it.
     */
    val geocoder = Geocoder(context)
    /**
     * Private and lazy, and one instance serves both transactionsRemote and geocodeRepository.
     * Each of the three lambdas builds its own Retrofit on here/ when called.
     */
    private val geocodeManager by lazy {
        val geocode = com.dorsafen.talrezo.mapsdk.infrastructure.geocode.repository.GeocodeRepository(
            GeocoderRemoteProvider(geocoder),
            HereRemoteProvider(
                "key", { retrofit("here/").create() }, { retrofit("here/").create() }, { retrofit("here/").create() },
                HereServiceNetworkThrowableMapper(gson)
            ),
            ReverseGeocodeModelMapper(GeocodeTypeMapper()), AutocompleteGeocodeModelMapper(), LookupGeocodeModelMapper()
        )
        // Location is read through the application context, so answers arrive on the main looper,
        // which offMain keeps running.
        val location = LocationRepository(context, LocationProvider(context), AndroidLocationProviderImpl())
        GeocodeManager(
            com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.GetAddressFromCoordinatesUseCase(geocode, io),
            com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.SearchAddressUseCase(geocode, io),
            com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.LookupLocationByIdUseCase(geocode, io),
            com.dorsafen.talrezo.mapsdk.domain.location.usecase.GetMyCurrentLocationUseCase(location),
            com.dorsafen.talrezo.mapsdk.domain.location.usecase.GetCurrentSpeedUseCase(location, io)
        )
    }
    /**
     * Shared by transactionRepository and historyRepository. Its DeviceManager reads device
     * details from prefs and the app version from the context.
     */
    val transactionsRemote by lazy {
        ParkingTransactionsRemoteProvider(
            { parking.create() },
            DeviceManager(
                GetAppVersionUseCase(AppDataRepository(AppDataProvider(context))),
                GetDeviceDetailsUseCase(DeviceRepository(DeviceDataProvider(prefs)))
            ),
            geocodeManager, ParkingTransactionModelPageEntityMapper(transactionMapper), ParkingLicensePlatesPageEntityMapper(),
            sessionMapper, passMapper, networkErrors, customErrors
        )
    }
    /**
     * The first touch builds the remote provider, the database provider, the preferences chain and
     * WorkManager. The WorkManager reset therefore happens the first time a test reaches this
     * repository.
     */
    val transactionRepository by lazy {
        ParkingTransactionRepository(
            transactionsRemote, transactionDatabase, parkingPreferences, SessionExpireNotifierJobScheduler(workManager),
            AlarmScheduler(context, alarmManager)
        )
    }
    /**
     * Shares transactionsRemote with transactionRepository and formats history dates with the UTC
     * formatter.
     */
    val historyRepository by lazy { ParkingTransactionHistoryRepository(transactionsRemote, HistoryDateMapper(dateTimeFormatter)) }
    // endregion

    // region Parking helper
    val predictionsFilters = ParkingPredictionsFiltersLocalProvider()
    /**
     * Shared by the predictions database provider, the page mapper and mapRepository, so
     * predictions map alike wherever they come from.
     */
    val predictionsMapper by lazy { ParkingPredictionsMapper(dateTimeFormatter, PredictionsMapper()) }
    /**
     * The helper repository and mapRepository read the same DAO and the same predictionsFilters
     * instance, so each sees the predictions and filters the other one stored.
     */
    val predictionsDatabase by lazy { PredictionsDatabaseProvider(database.predictionsDao(), predictionsMapper) }
    /**
     * The remote provider uses the parking-helper/ client. Predictions are written through
     * predictionsDatabase, and an expiration date is kept in the shared prefs file.
     */
    val parkingHelperRepository by lazy {
        ParkingHelperRepository(
            ParkingHelperRemoteProvider(
                IFirebaseResourcesApi.getInstance(), gson, dateTimeFormatter, { parkingHelper.create() },
                networkErrors, customErrors, ParkingPredictionsPageEntityMapper(predictionsMapper)
            ),
            PredictionsExpirationDateDataProvider(prefs), predictionsDatabase, predictionsFilters, dateTimeFormatter
        )
    }
    // endregion

    // region Map: map data, parking lots, geocoding, location
    val mapRepository by lazy {
        // One theme model fills all three style slots, so the map data is the same whichever style
        // is chosen.
        val style = MapStyleThemeModel("light", "dark")
        MapRepository(
            MapProvider(
                MapManager(com.dorsafen.talrezo.mapsdk.domain.data.usecase.GetMapDataUseCase(MapDataRepository(MapDataProvider("token", MapStyleModel(style, style, style))))),
                core.locationsManager
            ),
            predictionsDatabase, predictionsFilters, predictionsMapper, OffStreetParkingDetailMapper()
        )
    }
    /**
     * MapSdkApi wraps the same geocodeManager that the transactions provider uses.
     */
    val geocodeRepository by lazy { GeocodeRepository(GeocodeProvider(MapSdkApi(geocodeManager)), GeocodeSearchMapper()) }
    /**
     * Reading core.lookupManager builds CoreGraph on first touch.
     */
    val lookupCatalogRepository by lazy { LookupCatalogRepository(LookupCatalogProvider(core.lookupManager)) }
    /**
     * Uses the parking SDK's own location provider (imported under an alias), not the map SDK's
     * LocationProvider used in geocodeManager.
     */
    val androidLocationRepository by lazy { AndroidLocationRepository(ParkingAndroidLocationProvider(context, AndroidLocationProviderImpl())) }
    // endregion

    fun close() {
        // Closes core's database only when the lazy core was built, without forcing it into
        // existence.
        if (coreBuilt) core.database.close()
        // Both Room databases are closed before the server stops; after close, any further query
        // on this graph's databases fails.
        database.close()
        preferencesDatabase.close()
        // Stops this graph's server, so any client still holding server.url() can no longer reach
        // it.
        server.stop()
    }
}

/** Runs the main looper (the view models' scope) until the state matches, or fails with the last state seen. */
internal fun <T> StateFlow<T>.await(timeoutMillis: Long = 10_000, predicate: (T) -> Boolean): T =
    eventually({ value }, timeoutMillis, predicate)

/** Runs the call off the main thread, keeping the main looper going (location answers come through it). */
internal fun <T> offMain(block: suspend () -> T): T {
    // The block runs on an IO thread in a scope tied to no parent, so the test thread stays free
    // to drive the main looper while it waits.
    val call = CoroutineScope(Dispatchers.IO).async { block() }
    // Polls isCompleted while idling the main looper, so work the block posts there (location
    // answers among them) can run. The identity predicate stops the loop once the call has
    // finished, and a hang fails after the default 10_000 ms.
    eventually({ call.isCompleted }) { it }
    // The call has already completed here, so await returns at once: either the block's value, or
    // its exception rethrown on the test thread.
    return runBlocking { call.await() }
}

/** Runs the main looper until what read gives matches, or fails with the last value read. */
internal fun <T> eventually(read: () -> T, timeoutMillis: Long = 10_000, predicate: (T) -> Boolean): T {
    // Fixed once, so the time spent idling the looper counts against the timeout as well as the
    // sleeps.
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Runs every task already queued on the paused main looper, including coroutines that the
        // view models or location callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle()
        // Read after idling, so the value reflects the work just run.
        val state = read()
        if (predicate(state)) return state
        // Checked only after the predicate, so a match on the last poll still wins. fail throws,
        // which is the only other way out of the loop.
        if (System.currentTimeMillis() > deadline) fail("Timed out; last state: $state")
        // The pause lets background threads move forward between polls. With the default 10_000 ms
        // and a state reached after about 250 ms of IO work, roughly 25 polls run before the loop
        // returns.
        Thread.sleep(10)
    }
}
