/*
 * Builds the map SDK's object graph by hand for one test, against a local stub server, so managers
 * under test reach real repositories, providers, mappers and Retrofit services. Construction runs
 * top to bottom: the Gson setup, then MapSdk.initialize, then the configuration read back from it,
 * then the geocoding chain and the parking tile query chain. Both chains share one OkHttp client
 * and one gson. Tests use the public context, geocoder, geocodeManager and
 * parkingTileQueryManager; the geocoder is public so a test can program its Robolectric shadow.
 * Each new instance initializes MapSdk again with the given server's URL.
 */
package com.dorsafen.talrezo.mapsdk

import com.dorsafen.commons.core.infrastructure.api.gson.CaseInsensitiveEnumTypeAdapterFactory
import com.dorsafen.talrezo.mapsdk.application.MapSdk
import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration
import com.dorsafen.talrezo.mapsdk.application.di.SetupModule
import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager
import com.dorsafen.talrezo.mapsdk.application.manager.tilequery.ParkingTileQueryManager
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleThemeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.GetAddressFromCoordinatesUseCase
import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.LookupLocationByIdUseCase
import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.SearchAddressUseCase
import com.dorsafen.talrezo.mapsdk.domain.location.usecase.GetCurrentSpeedUseCase
import com.dorsafen.talrezo.mapsdk.domain.location.usecase.GetMyCurrentLocationUseCase
import com.dorsafen.talrezo.mapsdk.domain.tilequery.usecase.GetParkingTileFeaturesUseCase
import com.dorsafen.talrezo.mapsdk.infrastructure.common.HereServiceNetworkThrowableMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.common.MapNetworkThrowableMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.di.InfrastructureModule
import com.dorsafen.talrezo.mapsdk.infrastructure.di.ServerModule
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.AutocompleteGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.GeocodeTypeMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.LookupGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.ReverseGeocodeModelMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider.GeocoderRemoteProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider.HereRemoteProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.repository.GeocodeRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.location.provider.LocationProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.location.repository.LocationRepository
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.mapper.TileQueryMapper
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.provider.TileQueryRemoteProvider
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.repository.TileQueryRepository
import com.google.gson.GsonBuilder
import com.mapbox.geojson.GeometryAdapterFactory
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The map SDK joined as its modules join it (SetupModule, ServerModule, InfrastructureModule), set up as the app
 * sets it up: MapSdk.initialize with both map services on the local server.
 */
internal class MapSdkGraph(server: StubServer) {
    /**
     * Robolectric's application for the running test, so this needs the Robolectric runner; the
     * location repository and the platform geocoder both get it.
     */
    val context = RuntimeEnvironment.getApplication()

    /** The app's shared GsonBuilder: enums read case-insensitively, GeoJSON features and geometries. */
    private val gsonBuilder = GsonBuilder()
        .registerTypeAdapterFactory(CaseInsensitiveEnumTypeAdapterFactory())
        .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
        .registerTypeAdapterFactory(GeometryAdapterFactory.create())
    /**
     * create() builds a Gson from the adapters registered so far; the builder itself still goes to
     * the Mapbox Retrofit below, so both parse with the same three factories.
     */
    private val gson = gsonBuilder.create()

    /**
     * Kotlin runs property initializers and init blocks in source order, so this runs after gson
     * is built and before the configuration is read on the next lines; moving it below them would
     * read the configuration before initialize runs.
     */
    init {
        // Both services point at one server and are told apart only by the mapbox/ or here/ path
        // prefix.
        MapSdk.initialize(
            mapBoxBaseUrl = server.url() + "mapbox/",
            hereBaseUrl = server.url() + "here/",
            mapBoxToken = TOKEN,
            mapStyleConfiguration = STYLES,
            hereApiKey = "here-key",
            tileSetConfiguration = TileSetConfiguration(version = "v4", parking = "parking"),
        )
    }

    /**
     * Read once; every base URL, key, token and tileset below comes from this object, so it holds
     * what the init block passed.
     */
    private val configuration = SetupModule.provideMapSdkConfiguration()
    val geocoder = InfrastructureModule.provideGeocoder(context)
    /**
     * One client for every Retrofit built here: HERE's three and Mapbox's one.
     */
    private val okHttpClient = ServerModule.provideOkHttpClient()

    /**
     * Each dagger.Lazy wraps a lambda, so its Retrofit and service are built when get() is called,
     * not when the provider is made; HERE errors are mapped with the shared gson.
     */
    private val hereRemoteProvider = HereRemoteProvider(
        SetupModule.provideHereApiKey(configuration),
        Lazy { ServerModule.provideHereReverseGeocodingService(ServerModule.provideHereReverseGeocodeRetrofit(okHttpClient, configuration)) },
        Lazy { ServerModule.provideHereGeocodingService(ServerModule.provideHereGeocoderRetrofit(okHttpClient, configuration)) },
        Lazy { ServerModule.provideHereLookupService(ServerModule.provideHereLookupRetrofit(okHttpClient, configuration)) },
        HereServiceNetworkThrowableMapper(gson),
    )
    /**
     * Holds both the platform-geocoder provider and HERE's; MapSdkTest expects HERE's address when
     * Geocoder is absent and the platform's first address when the shadow returns one.
     */
    private val geocodeRepository = GeocodeRepository(
        GeocoderRemoteProvider(geocoder), hereRemoteProvider,
        ReverseGeocodeModelMapper(GeocodeTypeMapper()), AutocompleteGeocodeModelMapper(), LookupGeocodeModelMapper(),
    )
    private val locationRepository = LocationRepository(context, LocationProvider(context), InfrastructureModule.provideAndroidLocationProvider())
    /**
     * The geocoding and speed use cases run on Dispatchers.IO; the current-location one takes no
     * dispatcher.
     */
    val geocodeManager = GeocodeManager(
        GetAddressFromCoordinatesUseCase(geocodeRepository, Dispatchers.IO),
        SearchAddressUseCase(geocodeRepository, Dispatchers.IO),
        LookupLocationByIdUseCase(geocodeRepository, Dispatchers.IO),
        GetMyCurrentLocationUseCase(locationRepository),
        GetCurrentSpeedUseCase(locationRepository, Dispatchers.IO),
    )

    /**
     * Passed the builder rather than gson, with the base URL that the init block set to the
     * mapbox/ path and the configured debug mode.
     */
    private val mapSdkRetrofit = ServerModule.provideMapSdkRetrofit(
        okHttpClient, SetupModule.provideMapBoxBaseUrl(configuration), SetupModule.provideMapDebugMode(configuration), gsonBuilder,
    )
    /**
     * The parking query chain: manager with the configured tileset, then a use case on IO, a
     * repository, a remote provider with the Mapbox token and a lazily built tile-query service,
     * and the mapper.
     */
    val parkingTileQueryManager = ParkingTileQueryManager(
        SetupModule.provideMapTileSet(configuration),
        GetParkingTileFeaturesUseCase(
            Dispatchers.IO,
            TileQueryRepository(
                TileQueryRemoteProvider(
                    SetupModule.provideMapBoxToken(configuration),
                    Lazy { ServerModule.provideTileQueryService(mapSdkRetrofit) },
                    MapNetworkThrowableMapper(gson),
                ),
                TileQueryMapper(),
            ),
        ),
    )

    companion object {
        // Passed to initialize and read back through the configuration into the tile-query
        // provider.
        const val TOKEN = "pk.local-token"
        // Style URIs for three map themes, each a light then a dark one, passed to initialize
        // unchanged.
        val STYLES = MapStyleModel(
            electric = MapStyleThemeModel("mapbox://styles/electric-light", "mapbox://styles/electric-dark"),
            parking = MapStyleThemeModel("mapbox://styles/parking-light", "mapbox://styles/parking-dark"),
            cooltra = MapStyleThemeModel("mapbox://styles/cooltra-light", "mapbox://styles/cooltra-dark"),
        )
    }
}
