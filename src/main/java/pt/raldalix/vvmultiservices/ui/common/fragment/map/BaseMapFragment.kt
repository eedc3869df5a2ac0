/*
 * Hosts a Mapbox map with a bottom sheet and draws service markers, clusters and routes on it. The
 * lifecycle callbacks drive the map view, while onMapReady loads the style and then sets up
 * location and calls the subclass hook onMapReady2. A one-shot location callback centres the
 * camera once, guarded by the centerOnLocation, pendingCenter and locationReady flags. Service
 * features go through applyFilters into a single clustered GeoJSON source read by three layers.
 * Routes each get a "route:i" source and "layer:i" line layer, plus counter-named point layers
 * that removeRouteLayers clears.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import bn.removeAccents
import bn.toDrawable
import bn.toScaledBitmap
import com.google.gson.JsonPrimitive
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import cv.ApiConfig
import f20.MapPresenter
import f20.MapView
import f20.MapViewState
import h20.ServiceTypeItem
import k90.GpsStateListener
import k90.ServiceActionListener
import og.LocationEngineCallback
import og.LocationRequestConfig
import og.LocationResult
import pt.talrezo.clientes.R
import pt.talrezo.echarging.ui.map.models.EChargingFilters
import pt.talrezo.echarging.ui.map.models.PowerCharging
import pt.talrezo.library.ui.extension.VVGone
import pt.talrezo.library.ui.extension.VVShow
import pt.talrezo.library.ui.extension.VVVisibleIf
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.extensions.fromList
import pt.raldalix.vvmultiservices.extensions.initMapbox
import pt.raldalix.vvmultiservices.extensions.isMoreThanOneServiceType
import pt.raldalix.vvmultiservices.extensions.queryMarkersPolygon
import pt.raldalix.vvmultiservices.extensions.serviceType
import pt.raldalix.vvmultiservices.extensions.serviceTypes
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.views.map.VVMapView
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.map.model.MapServicesFilters
import pt.raldalix.vvmultiservices.ui.map.parking_map.activity.ParkingMapActivity
import pt.raldalix.vvmultiservices.ui.map.views.bottom_sheet.BottomSheetContract
import pt.raldalix.vvmultiservices.ui.map.views.bottom_sheet.service_contextual.ServiceContextualBottomSheetView
import pt.raldalix.vvmultiservices.ui.route.common_models.RouteDetails
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import s70.LocationsPayload
import vt.FragmentAddServiceMapBinding
import wt.doOnCameraIdle
import wt.toPoint

/**
 * Generic over the MVP view, presenter and view state; the binding inflater defaults to
 * FragmentAddServiceMapBinding::inflate, so every subclass shares that layout unless it passes
 * another.
 */
abstract class BaseMapFragment<VIEW : MapView<VIEW_STATE>,
        PRESENTER : MapPresenter<VIEW, VIEW_STATE>,
        VIEW_STATE : MapViewState<VIEW_STATE>>(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentAddServiceMapBinding = FragmentAddServiceMapBinding::inflate
) : BaseVVMultiservicesFragment<VIEW, PRESENTER, FragmentAddServiceMapBinding>(),
    BottomSheetContract.Listener, VVMapView.VVMapListener, OnMapLoadedListener,
    ServiceActionListener {
    //region public fields
    lateinit var vvMapView: VVMapView
    //endregion

    //region private fields
    private var cameraPositionListener: CameraPositionListener? = null
    /**
     * Gate for setGeoJson: while false the next call builds or refreshes the service layers, and
     * once true later calls do nothing until setStyleLoaded(false) or onDestroyView resets it.
     */
    private var styleLoaded = false

    /**
     * Assigned in init, together with locationCallback, so both exist before any lifecycle
     * callback runs.
     */
    private val locationRequest: LocationRequestConfig
    private val locationCallback: LocationEngineCallback<LocationResult>

    /**
     * Lazy because it needs the fragment instance; it is registered in onResume and unregistered
     * in onPause, so those two calls must stay paired.
     */
    private val gpsStateListener: GpsStateListener by lazy {
        GpsStateListener(this)
    }
    /**
     * Copied into centerOnLocation by applyPendingCenter on every onResume, so calling
     * setPendingCenter(false) before resuming suppresses the automatic centring.
     */
    private var pendingCenter = true
    private var centerOnLocation = true

    /**
     * Lazy because resources can only be read once the fragment is attached; it is used as the
     * default inset by animateCameraToLocation.
     */
    private val defaultPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.material_baseline_grid_10x)
    }

    /**
     * Read through isLocationReady, which subclasses may override; while false, neither the
     * location callback nor initMapLocationComponent start or apply location updates.
     */
    private var locationReady = true
    /**
     * Evaluated once when the instance is constructed, not each time the view is created.
     */
    private val searchVisible = !usesCustomBack()
    /**
     * One id shared by the clustered GeoJSON source and by the unclustered, cluster and count
     * layers that read it.
     */
    private val sourceId = "MultiservicosAppLayer"
    private val tollPartColor = "tollpartcolor"
    //endregion

    //region constructor
    init {
        // Requests an update interval of 1000 ms with batching allowed up to 5000 ms.
        locationRequest =
            LocationRequestConfig.Builder(1000L).setPriority(0)
                .setMaxWaitTime(5000L).build()
        // Acts only once per registration: it removes itself on the first success and then centres
        // the camera if centring is still wanted.
        locationCallback = object : LocationEngineCallback<LocationResult> {
            override fun onSuccess(result: LocationResult?) {
                // Results that arrive while the fragment is not visible are ignored, and the
                // callback stays registered.
                if (isVisible) {
                    // Removing first makes this a single-shot fix, so later updates never move the
                    // camera.
                    vvMapView.removeLocationCallback(this)
                    if (isCenterOnLocation() && isLocationReady()) {
                        // With no fix, the location component is initialised again, which
                        // re-registers this callback and retries.
                        if (result?.lastLocation == null) {
                            initMapLocationComponent()
                        }
                        result?.lastLocation?.let { lastLocation ->
                            setCameraPosition(lastLocation.latitude, lastLocation.longitude, 11.0, instantMovement = true)
                            onLocationChanged(lastLocation.latitude, lastLocation.longitude)
                            // Clearing the flag keeps any later success from recentring the map
                            // until onResume copies pendingCenter back.
                            setCenterOnLocation(false)
                        }
                    }
                }
            }

            override fun onFailure(exception: Exception) {}
        }
    }
    //endregion

    //region open methods
    open fun onMapFullyLoaded() {}

    /**
     * Whether location updates may be requested once the location component is ready.
     */
    open fun isLocationReady(): Boolean {
        return locationReady
    }

    open fun setLocationReady(value: Boolean) {
        locationReady = value
    }

    open fun onLocationChanged(latitude: Double, longitude: Double) {}
    open fun onMapCentered() {}
    /**
     * Defaults to the searchVisible value captured at construction; onViewCreated shows the search
     * view only when this returns true.
     */
    open fun isSearchVisible() = searchVisible

    open fun getStyleUri(): String = ApiConfig.getMapStyleUrl()
    open fun getAltStyleUri(): String = ApiConfig.getMapAltStyleUrl()

    /**
     * Used both to start updates and to remove them in onStop, so an override must return the same
     * instance every time or the removal will not match.
     */
    open fun getLocationCallback(): LocationEngineCallback<LocationResult> {
        return locationCallback
    }

    fun isCenterOnLocation() = centerOnLocation
    fun setCenterOnLocation(value: Boolean) {
        centerOnLocation = value
    }

    fun setPendingCenter(value: Boolean) {
        pendingCenter = value
    }

    /**
     * Decides in initMapLocationComponent and requestLocationUpdates whether the location
     * component is enabled or the default position is shown.
     */
    abstract fun canUseLocation(): Boolean

    /**
     * Called after the style has loaded and tryInitLocationComponent has run, so subclasses can
     * add sources and layers here.
     */
    abstract fun onMapReady2()

    /**
     * The empty service-type list makes applyFilters return the features unchanged.
     */
    protected open fun filtersForMap(): MapServicesFilters {
        return MapServicesFilters(emptyList(), EChargingFilters())
    }
    //endregion

    //region listener methods
    @SuppressLint("WrongConstant")
    override fun onMapReady() {
        // Nothing loads if mapboxMap is null; otherwise onStyleLoaded2 runs once the style at
        // getStyleUri() is ready.
        vvMapView.mapboxMap?.loadStyleUri(getStyleUri()) { style ->
            onStyleLoaded2(
                style
            )
        }
    }

    /**
     * Opens the parking map screen through its companion starter.
     */
    override fun onParkingClicked() {
        ParkingMapActivity.start(requireContext())
    }

    /**
     * Hides the loading overlay before the subclass hook runs.
     */
    override fun onMapLoaded(eventData: MapLoadedEventData) {
        binding.loadingContainer.VVGone()
        onMapFullyLoaded()
    }

    // Fallback camera position when the user location cannot be used
    override fun moveToDefaultLocation() {
        setCameraPosition(39.6948, -8.13058, 6.0, instantMovement = true)
    }

    override fun onBottomSheetHidden() {

    }

    /**
     * A zero offset; subclasses may override it.
     */
    override fun getBottomSheetOffset(): Int {
        return 0
    }

    /**
     * Returns whatever the bottom sheet reports for the back press.
     */
    override fun onBackPressed(): Boolean {
        return binding.mapBottomSheet.handleBackPressed()
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentAddServiceMapBinding = viewBindingLayoutInflater
    //endregion

    //region lifecycle methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before the map is initialised, so bottom sheet events reach this
        // fragment from the start.
        binding.mapBottomSheet.setListener(this)
        vvMapView = binding.vvMapView
        if (isSearchVisible()) vvMapView.vvSearchView.VVShow()
        // Passes this fragment as the VVMapListener that receives onMapReady and the other map
        // callbacks.
        vvMapView.initMap(this)
        vvMapView.setOnMapLoadedInterface(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Mapbox is set up on attach, before onViewCreated creates the map view.
        context.initMapbox()
    }

    override fun onResume() {
        super.onResume()
        // The content is set only while the sheet is empty, so resuming again keeps the existing
        // content.
        if (binding.mapBottomSheet.rootView == null)
            binding.mapBottomSheet.setContent(ServiceContextualBottomSheetView(requireContext()))

        activity?.registerReceiver(gpsStateListener, gpsStateListener.createIntentFilter())
        // Runs on every resume, so returning to the screen may start location and centring again.
        applyPendingCenter()
    }

    override fun onDestroyView() {
        // Reset so that setGeoJson rebuilds the layers on the next view.
        styleLoaded = false
        // The map is torn down before super, while vvMapView still refers to the view being
        // destroyed.
        vvMapView.onDestroyMap()
        super.onDestroyView()
    }

    override fun onStop() {
        // The callback is removed only when the component was enabled, because only then can
        // updates have been started.
        if (vvMapView.isLocationComponentEnabled()) {
            vvMapView.removeLocationCallback(getLocationCallback())
        }
        vvMapView.onStopMap()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        vvMapView.onStartMap()
    }

    override fun onLowMemory() {
        vvMapView.notifyLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        // Unregisters the receiver that onResume registered.
        activity?.unregisterReceiver(gpsStateListener)
        super.onPause()
    }
    //endregion

    //region private methods
    private fun onStyleLoaded2(style: Style) {
        // Location is set up before the subclass hook, so onMapReady2 can rely on it having been
        // attempted.
        tryInitLocationComponent()
        onMapReady2()
    }

    private fun applyPendingCenter() {
        // Restores the centring flag from pendingCenter, then starts the location flow that may
        // centre the camera.
        centerOnLocation = pendingCenter
        initMapLocationComponent()
    }

    private fun putAlternativeIcon(icons: HashMap<String, Bitmap>, serviceTypes: List<ServiceTypeItem>) {
        // Only the first E_CHARGING service type gets an alternative icon, under the id
        // "<name>_alternative" put through toIconId.
        val eCharging = serviceTypes.firstOrNull { it.type == ServiceTypeEnum.E_CHARGING }

        eCharging?.let {
            val iconId = "${it.name}_alternative".toIconId()
            val bitmap = getServiceTypeIcon(it, true)
            icons[iconId] = bitmap
        }
    }

    private fun getServiceTypeIcon(
        serviceType: ServiceTypeItem,
        useAlternative: Boolean? = false
    ): Bitmap {
        // The default icon is used unless useAlternative is exactly true, since null counts as
        // false.
        val icon = if (useAlternative == true) serviceType.alternativeIcon ?: "" else serviceType.icon
        val drawable = icon.toDrawable()
        // Scaled to a square of iconSize pixels per side, or 100 by 100 when iconSize is null.
        return drawable.toScaledBitmap(
            resources, serviceType.iconSize ?: 100, serviceType.iconSize ?: 100
        )
    }

    /**
     * Turns a display name into an image id, for example "Car Wash" becomes "car_wash"; the same
     * function names images and match outputs, so they stay in step.
     */
    private fun String.toIconId(): String = removeAccents().replace(" ", "_").lowercase()

    /**
     * Postfix increment, so the first id is "LAYER_ID_1" and each call after it takes the next
     * number.
     */
    private fun nextLayerId() = "LAYER_ID_" + layerCounter++

    private fun nextSourceId() = "SOURCE_ID_" + sourceCounter++

    private fun fitPointsInView(vvMapView: VVMapView, lowerBoundBox: List<Point>) {
        // Animates over 1000 ms; the listener's callbacks are all empty.
        vvMapView.animateCameraToPoints(lowerBoundBox, 1000, 200.0, animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
    }

    /**
     * A null zoom becomes 10.0; insets pass through unchanged.
     */
    private fun animateCameraToPoints(lowerBoundBox: List<Point>, zoom: Double?, insets: EdgeInsets) {
        vvMapView.animateCameraToPoints(
            lowerBoundBox,
            1000,
            zoom ?: 10.0,
            insets,
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            }
        )
    }
    //endregion

    //region features methods
    protected fun setGeoJson(
        mapboxFeatureList: List<Feature>,
        serviceTypes: List<ServiceTypeItem>,
        locationsPayload: LocationsPayload? = LocationsPayload(locations = emptyList())
    ) {
        // Serialises concurrent calls on the styleLoaded value before the flag is checked and set.
        synchronized(styleLoaded) {
            if (!styleLoaded) {
                // Without a style nothing happens and the flag stays false, so a later call can
                // try again.
                vvMapView.mapboxMap?.getStyle()?.let { style ->
                    val list = applyFilters(filtersForMap(), appendLocationFeatures(mapboxFeatureList, locationsPayload))

                    // If the source already exists only its data is replaced; the images and
                    // layers from the first build are kept.
                    style.getSource(sourceId)?.let { source ->
                        (source as GeoJsonSource).featureCollection(
                            FeatureCollection.fromFeatures(list), sourceId
                        )
                    } ?: run {
                        // Images are added before the layers that name them; an icon that fails to
                        // build is skipped, not fatal.
                        buildServiceIcons(serviceTypes).forEach { serviceIcon -> style.addImage(serviceIcon.key, serviceIcon.value) }
                        style.addSource(createGeoJsonSource(list))
                        // Layer order sets the drawing order: unclustered icons first, then
                        // cluster circles, then count labels on top.
                        style.addLayer(
                            createUnclusteredPointsLayer(
                                serviceTypes
                            )
                        )
                        style.addLayer(createClusteredLayer())
                        style.addLayer(createClusterCountLayer())
                    }
                    // Set only after a style was found and the layers exist or were updated.
                    styleLoaded = true
                }
            }
        }
    }

    /**
     * Copies the incoming list and appends one Point feature per location, with a fixed
     * ServiceType property so the unclustered layer's has("ServiceType") filter lets it through.
     */
    private fun appendLocationFeatures(list: List<Feature>, locationsPayload: LocationsPayload?): List<Feature> {
        val features = list.toMutableList()
        locationsPayload?.locations?.forEach { entry ->
            // Text values are written as escaped JSON strings
            val feature = Feature.fromJson(
                "{\"type\": \"Feature\", \"properties\": { \"LocationId\": " + JsonPrimitive(entry.id.toString()) +
                        ", \"Name\": " + JsonPrimitive(entry.name.toString()) +
                        ",\"ServiceType\": 4 }, \"geometry\": {\"coordinates\": [ " + entry.coordinates.longitude + ", " +
                        entry.coordinates.latitude + " ], \"type\": \"Point\" },\"id\": \"2854\"}"
            )
            // Coordinates are written as [longitude, latitude], the GeoJSON order.
            features.add(feature)
        }
        return features
    }

    /**
     * With clustering on, Mapbox merges nearby points into features carrying point_count, which
     * the cluster and count layers select.
     */
    private fun createGeoJsonSource(list: List<Feature>) = geoJsonSource(sourceId) {
        featureCollection(FeatureCollection.fromFeatures(list))
        cluster(true)
    }

    /**
     * Draws a black circle of radius 18 for each cluster feature, that is, every feature that has
     * point_count.
     */
    private fun createClusteredLayer(): Layer = circleLayer("cluster", sourceId) {
        circleColor(Color.BLACK)
        circleRadius(18.0)
        filter(Expression.has("point_count"))
    }

    /**
     * Prints each cluster's point_count as white text; overlap and placement checks are off, so
     * every count shows.
     */
    private fun createClusterCountLayer(): Layer = symbolLayer("count", sourceId) {
        textField(Expression.toString(Expression.get("point_count")))
        textSize(12.0)
        textColor(Color.WHITE)
        textIgnorePlacement(true)
        textAllowOverlap(true)
        filter(Expression.has("point_count"))
    }

    /**
     * Builds the match arguments as input, then label and image pairs, then a fallback; for types
     * with id 1 "Car Wash" and id 3 "Parking" it reads toString(ServiceType), "1", "car_wash",
     * "3", "parking", fallback "car_wash".
     */
    private fun createUnclusteredPointsLayer(serviceTypes: List<ServiceTypeItem>): SymbolLayer {
        val markers = ArrayList<Expression>()
        markers.add(Expression.toString(Expression.get("ServiceType")))
        // Labels are ids as strings because the input is toString of the ServiceType property.
        serviceTypes.forEach {
            markers.add(Expression.literal(it.id.toString()))
            markers.add(Expression.literal(it.name.toIconId()))
        }
        // Fallback icon: the service type with the lowest id
        markers.add(Expression.literal(serviceTypes.minByOrNull { it.id }!!.name.toIconId()))

        // Features with Availability PLANNED or UNKNOWN use the alternative e-charging image; all
        // others go through the service-type match.
        return symbolLayer(
            "unclustered-points",
            sourceId
        ) {
            iconImage(
                Expression.switchCase(
                    Expression.any(
                        Expression.eq(Expression.get("Availability"), Expression.literal("PLANNED")),
                        Expression.eq(Expression.get("Availability"), Expression.literal("UNKNOWN"))
                    ),
                    Expression.literal(
                        ((serviceTypes.firstOrNull { it.type == ServiceTypeEnum.E_CHARGING }?.name
                            ?: "") + "_alternative").toIconId()
                    ),
                    Expression.match(*markers.toTypedArray())
                )
            )
            // Icons are drawn at 80% of their bitmap size.
            iconSize(0.8)
            // Only features that have a service type
            filter(Expression.has("ServiceType"))
        }
    }

    /**
     * Maps each icon id to its bitmap, then adds the e-charging alternative icon.
     */
    private fun buildServiceIcons(serviceTypes: List<ServiceTypeItem>) = HashMap<String, Bitmap>().apply {
        serviceTypes.forEach {
            try {
                // Service types whose names give the same id keep only the last bitmap.
                this[it.name.toIconId()] = getServiceTypeIcon(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        putAlternativeIcon(this, serviceTypes)
    }

    private fun applyFilters(filters: MapServicesFilters, mapboxFeatureList: List<Feature>): List<Feature> {
        var list = mapboxFeatureList
        // An empty service-type filter leaves the list as it is; otherwise a feature with several
        // types stays if any of them is selected, and a single-type feature stays only if its type
        // is.
        if (filters.serviceTypes.isNotEmpty()) list = filterByServiceType(
            list.filter {
                if (it.isMoreThanOneServiceType()) hasAnyServiceType(it, filters.serviceTypes)
                else filters.serviceTypes.contains(it.serviceType())
            },
            filters
        )
        return list
    }

    /**
     * A null entry in the feature's type array is read as 0, and a feature with no type array
     * never matches.
     */
    private fun hasAnyServiceType(feature: Feature, serviceTypes: List<Int>): Boolean =
        feature.serviceTypes()?.any { serviceTypes.contains(it?.asInt ?: 0) } ?: false

    /**
     * Keeps only features whose single serviceType() equals the given value.
     */
    private fun onlyServiceType(list: List<Feature>, serviceType: Int?): MutableList<Feature> =
        list.toMutableList().filter { it.serviceType() == serviceType } as MutableList<Feature>

    /**
     * Keeps every feature whose serviceType() differs from the given value, including those where
     * it is null.
     */
    private fun excludeServiceType(list: List<Feature>, serviceType: Int?): MutableList<Feature> =
        list.toMutableList().filter { it.serviceType() != serviceType } as MutableList<Feature>

    /**
     * Applies the e-charging filters only when the selected service types include the e-charging
     * type; otherwise the list comes back unchanged.
     */
    private fun filterByServiceType(list: List<Feature>, filters: MapServicesFilters): List<Feature> {
        var result: List<Feature> = list.toMutableList()
        val servicesFilter = filters.serviceTypes
        val eChargingFilters = filters.eChargingFilters

        // The e-charging subset goes through up to three narrowing steps; all other features are
        // left untouched.
        if (servicesFilter.contains(eChargingFilters?.serviceType)) {
            var eChargingList: List<Feature> = onlyServiceType(list.toMutableList(), eChargingFilters?.serviceType)
            // Power outlet filter: a feature passes if its "Standard" array contains the code of
            // any selected outlet; with none selected, the step is skipped.
            val eChargingPowerOutlet = (eChargingFilters?.powerOutlets ?: emptyList()).any { it.isSelected }
            if (eChargingPowerOutlet) eChargingList = eChargingList.filter { feature ->
                eChargingFilters?.powerOutlets?.any { outlet ->
                    outlet.isSelected && feature.properties()?.getAsJsonArray("Standard")?.asJsonArray
                        ?.any { it.asString == outlet.type?.code } == true
                } ?: false
            }.toMutableList()
            // Charging location filter: the same any-match rule, against the "ParkingType" array.
            val eChargingChargingLocation = (eChargingFilters?.chargingLocations ?: emptyList()).any { it.isSelected }
            if (eChargingChargingLocation) eChargingList = eChargingList.filter { feature ->
                eChargingFilters?.chargingLocations?.any { location ->
                    location.isSelected && feature.properties()?.getAsJsonArray("ParkingType")?.asJsonArray
                        ?.any { it.asString == location.type?.code } == true
                } ?: false
            }.toMutableList()
            // A range of 0 to 8 means no power filter; for example min 2 and max 8 checks only the
            // lower bound, while min 2 and max 5 checks both.
            if (!(eChargingFilters?.powerCharging?.minValue == 0 && eChargingFilters.powerCharging?.maxValue == 8)) {
                eChargingList = eChargingList.filter { feature ->
                    val electricPower = feature.properties()?.getAsJsonPrimitive("MaxElectricPower")?.asString
                        ?: return@filter false
                    // Features without MaxElectricPower were already dropped above; the value must
                    // parse as an integer, or toInt throws.
                    if (eChargingFilters?.powerCharging?.maxValue!! == 8) {
                        PowerCharging().convertPower(electricPower.toInt()) >=
                                PowerCharging().valueToPower(eChargingFilters.powerCharging?.minValue!!)
                    } else {
                        PowerCharging().convertPower(electricPower.toInt()) >=
                                PowerCharging().valueToPower(eChargingFilters.powerCharging?.minValue!!) &&
                                PowerCharging().convertPower(electricPower.toInt()) <=
                                PowerCharging().valueToPower(eChargingFilters.powerCharging?.maxValue!!)
                    }
                }.toMutableList()
            }
            // The result lists the filtered e-charging features first, then every feature of
            // another type.
            result = (eChargingList + excludeServiceType(list.toMutableList(), eChargingFilters?.serviceType)) as MutableList<Feature>
        }
        return result
    }

    /**
     * Uses the fixed ids "ICON_ID", "SOURCE_ID" and "LAYER_ID", and draws the centre-marker icon
     * on each feature.
     */
    protected fun addFeaturesListToStyle(style: Style, features: List<Feature>) {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_center_marker)!!
        style.addImage("ICON_ID", drawable.toBitmap())

        style.addSource(geoJsonSource("SOURCE_ID") {
            featureCollection(FeatureCollection.fromFeatures(features))
        })

        style.addLayer(symbolLayer("LAYER_ID", "SOURCE_ID") {
            visibility(Visibility.VISIBLE)
            iconImage("ICON_ID")
            // The bottom anchor puts the icon's base on the coordinate, so the marker sits above
            // the point.
            iconAnchor(IconAnchor.BOTTOM)
            iconAllowOverlap(true)
            iconIgnorePlacement(true)
            symbolSortKey(1.0)
        })
    }
    //endregion

    //region markers methods
    protected fun queryMarkers(markersFilter: List<Int>?, callbackList: (List<Marker>) -> Unit) {
        val view = vvMapView
        // Queries features within the map view's own top, left, bottom and right bounds, and
        // answers asynchronously through the lambda.
        view.mapboxMap?.queryMarkersPolygon(view.top, view.left, view.bottom, view.right) {
            deliverMarkersInBounds(markersFilter, callbackList, it)
        }
    }

    private fun deliverMarkersInBounds(
        markersFilter: List<Int>?,
        callbackList: (List<Marker>) -> Unit,
        features: Expected<String, List<QueriedFeature>>
    ) {
        // If the query returned an error instead of a value, the callback gets an empty list.
        var list = features.value?.fromList() ?: emptyList()
        markersFilter?.let { filters ->
            list = list.filter {
                // With a filter, cluster markers are dropped and only the listed service types are
                // kept; a null filter passes everything, clusters included.
                it.clusterId == null && filters.contains(it.serviceType)
            }
        }
        callbackList(list)
    }
    //endregion

    //region routes methods
    protected fun setMapRoutes(
        routesList: List<RouteDetails>,
        selectedRoute: Int?,
        serviceTypes: List<ServiceTypeItem>?,
        map: VVMapView
    ) {
        drawAllRoutes(routesList, selectedRoute, serviceTypes, map)
    }

    private fun drawAllRoutes(
        routesList: List<RouteDetails>,
        selectedRoute: Int?,
        serviceTypes: List<ServiceTypeItem>?,
        vvMapView: VVMapView
    ) {
        // Nothing is drawn until the style exists; route indexes in routesList give the "route:i"
        // and "layer:i" ids.
        this.vvMapView.mapboxMap?.getStyle()?.let { style ->
            routesList.forEachIndexed { index, routeDetails ->
                style.getSource("route:$index")?.let { source ->
                    (source as GeoJsonSource).featureCollection(
                        FeatureCollection.fromJson(routeDetails.geoJson), "route:$index"
                    )
                    // The old line layer is removed before the same id is added again below; when
                    // the source is new there is no old layer to remove.
                    style.removeStyleLayer("layer:$index")
                } ?: style.addSource(
                    geoJsonSource("route:$index") {
                        featureCollection(FeatureCollection.fromJson(routeDetails.geoJson))
                    }
                )
                // Route lines start hidden; setSelectedRouteGeoJson makes them visible.
                style.addLayer(lineLayer("layer:$index", "route:$index") {
                    visibility(Visibility.NONE)
                    lineWidth(6.0)
                    lineJoin(LineJoin.ROUND)
                    lineColor(Color.BLACK)
                })
            }
            // selectedRoute is looked up as a service type id; with no match the generic
            // contextual marker is used for "ICON_ID".
            val currentServiceType = selectedRoute?.let { id -> serviceTypes?.firstOrNull { it.id == id } }
            currentServiceType?.let {
                style.addImage("ICON_ID", getServiceTypeIcon(it))
            } ?: run {
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_contextual_map_marker)!!
                style.addImage("ICON_ID", drawable.toBitmap())
            }

            // Counter ids give every call a new source and layer. removeRouteLayers removes these
            // layers by their "LAYER_ID_" prefix but leaves the sources.
            val unclusteredSource = nextSourceId()
            // Collects only the Point features from all routes into one source; LineString
            // geometry goes to the line layers.
            style.addSource(geoJsonSource(unclusteredSource) {
                featureCollection(FeatureCollection.fromFeatures(routesList.flatMap { route ->
                    FeatureCollection.fromJson(route.geoJson).features().orEmpty().filter { it.geometry() is Point }
                }))
            })
            // Both branches add a visible symbol layer that uses "ICON_ID" and skips collision
            // checks.
            val lastStatus = routesList.lastOrNull()?.isAvailable == false
            if (lastStatus)
                style.addLayer(symbolLayer(nextLayerId(), unclusteredSource) {
                    visibility(Visibility.VISIBLE)
                    iconImage("ICON_ID")
                    iconAllowOverlap(true)
                    iconIgnorePlacement(true)
                })
            else style.addLayer(symbolLayer(nextLayerId(), unclusteredSource) {
                visibility(Visibility.VISIBLE)
                iconImage("ICON_ID")
                iconAllowOverlap(true)
                iconIgnorePlacement(true)
            })
            // Frames the camera on the route geometry once all layers have been added.
            fitRoutesInView(vvMapView, routesList)
        }
    }

    /**
     * Gathers every LineString coordinate of every route, skips routes whose GeoJSON fails to
     * parse, and moves the camera only if at least one coordinate was found.
     */
    private fun fitRoutesInView(vvMapView: VVMapView, routesList: List<RouteDetails>) {
        val lowerBoundBox = ArrayList<Point>()
        var hasFeatures = false
        routesList.forEach { routeDetails ->
            try {
                FeatureCollection.fromJson(routeDetails.geoJson).features()?.forEach { feature ->
                    (feature.geometry() as? LineString)?.coordinates()?.forEach {
                        lowerBoundBox.add(it)
                        hasFeatures = true
                    }
                }
            } catch (e: Exception) {
            }
        }
        if (hasFeatures) fitPointsInView(vvMapView, lowerBoundBox)
    }

    /**
     * Both indexes must be valid in routesList; a route's layer is restyled only if its "route:i"
     * source exists, so drawAllRoutes must run first.
     */
    protected fun setSelectedRouteGeoJson(previousPos: Int, pos: Int, routesList: List<RouteDetails>) {
        vvMapView.mapboxMap?.getStyle()?.let { style ->
            if (previousPos != pos) {
                // The previously selected route is redrawn visible in blue from zoom 10; it is
                // skipped when previousPos equals pos.
                style.getSource("route:$previousPos")?.let { source ->
                    (source as GeoJsonSource).featureCollection(
                        FeatureCollection.fromJson(routesList[previousPos].geoJson), "route:$previousPos"
                    )
                    style.removeStyleLayer("layer:$previousPos")
                    //Adicionar layers
                    style.addLayer(lineLayer("layer:$previousPos", "route:$previousPos") {
                        visibility(Visibility.VISIBLE)
                        minZoom(10.0)
                        lineWidth(6.0)
                        lineJoin(LineJoin.ROUND)
                        lineColor(Color.BLUE)
                    })
                }
            }

            // The newly selected route is redrawn visible in gray from zoom 10.
            style.getSource("route:$pos")?.let { source ->
                (source as GeoJsonSource).featureCollection(
                    FeatureCollection.fromJson(routesList[pos].geoJson), "route:$pos"
                )
                style.removeStyleLayer("layer:$pos")
                //Adicionar layers
                style.addLayer(lineLayer("layer:$pos", "route:$pos") {
                    visibility(Visibility.VISIBLE)
                    minZoom(10.0)
                    lineWidth(6.0)
                    lineJoin(LineJoin.ROUND)
                    lineColor(Color.GRAY)
                })
            }
        }
    }

    protected fun removeRouteLayers(map: VVMapView) {
        map.mapboxMap?.getStyle()?.let { style ->
            style.styleLayers.forEach {
                // "layer:" covers the route lines and "LAYER_ID_" the point layers from
                // nextLayerId. Sources are kept.
                if (it.id.startsWith("layer:") || it.id.startsWith("LAYER_ID_")) {
                    style.removeStyleLayer(it.id)
                }
            }
        }
    }
    //endregion

    //region location methods
    private fun getLastKnownPosition(callback: (Location?) -> Unit) {
        // Asks the map view for a location only while the activity is resumed; otherwise the
        // callback gets null at once.
        if (isActivityResumed()) vvMapView.requestLocation { callback(it) }
        else callback(null)
    }

    protected fun tryInitLocationComponent() {
        // Locks on the fragment so two callers cannot both see the component disabled and
        // initialise it twice.
        synchronized(this) {
            if (isActivityResumed() && isActivityStateSet() && !vvMapView.isLocationComponentEnabled()) {
                initMapLocationComponent()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun initMapLocationComponent() {
        // With location usable the component is enabled first; if not, requestLocationUpdates is
        // still called while ready and, because canUseLocation is false, falls back to
        // moveToDefaultLocation.
        if (isActivityResumed() && isActivityStateSet()) {
            if (canUseLocation()) {
                vvMapView.enableLocationComponent {
                    if (isLocationReady()) requestLocationUpdates()
                }
            } else if (isLocationReady()) {
                requestLocationUpdates()
            }
        }
    }

    /**
     * Starts location updates when allowed, otherwise shows the default position.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        if (isActivityResumed() && isActivityStateSet() && canUseLocation()) vvMapView.startLocationUpdates(
            locationRequest, getLocationCallback(), this
        )
        else moveToDefaultLocation()
    }
    //endregion

    //region public methods
    fun setCameraPositionListener(listenerCameraPosition: CameraPositionListener) {
        // Only one listener is kept; setting another replaces it.
        cameraPositionListener = listenerCameraPosition
    }

    fun getCameraPositionListener(): CameraPositionListener? {
        return cameraPositionListener
    }

    protected fun setStyleLoaded(value: Boolean) {
        styleLoaded = value
    }

    /**
     * The divider shows only when both buttons show, and the container when at least one does; for
     * example (true, false) shows the container and filter button but no divider.
     */
    fun showButtons(showFilter: Boolean = false, showGoToLocation: Boolean = false) {
        binding.mapFilterButton.VVVisibleIf(showFilter)
        binding.mapGoToLocationButton.VVVisibleIf(showGoToLocation)
        binding.mapButtonsDivider.VVVisibleIf(showFilter && showGoToLocation)
        binding.cvMapButtons.VVVisibleIf(showFilter || showGoToLocation)
    }

    @SuppressLint("MissingPermission")
    protected fun goToMyCurrentPosition(zoom: Double = 16.0) {
        // With no last position the location component is set up again; when the activity is not
        // resumed or its state is not set, a GPS dialog appears instead if the context is an
        // Activity.
        if (isActivityResumed() && isActivityStateSet()) getLastKnownPosition { location ->
            location?.let {
                setCameraPosition(it.latitude, it.longitude, zoom, isCenter = true, instantMovement = true)
            } ?: tryInitLocationComponent()
        }
        else if (context is Activity) VVDialogUtils.GPS.showEnableGpsDialog(this)
    }

    fun setCameraPosition(
        latitude: Double?,
        longitude: Double?,
        zoom: Double = 10.0,
        animationDuration: Int = 1000,
        isCenter: Boolean = false,
        instantMovement: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        // Does nothing if either coordinate is null or the fragment is not added.
        if (latitude != null && longitude != null && isAdded) {
            // Instant movement cancels any gesture animation first, so the user's drag does not
            // fight the camera move.
            if (instantMovement) vvMapView.cancelGestureMoves()
            vvMapView.animateCameraToPoints(
                listOf(Point.fromLngLat(longitude, latitude)), animationDuration, zoom,
                animatorListener = object : Animator.AnimatorListener {
                    // When isCenter is set, onMapCentered waits until the camera is idle; the
                    // caller's callback runs before the listener's onCameraMoveEnd.
                    override fun onAnimationEnd(animation: Animator) {
                        if (isCenter) {
                            vvMapView.mapView.doOnCameraIdle {
                                onMapCentered()
                            }
                        }
                        callback?.invoke()
                        getCameraPositionListener()?.onCameraMoveEnd()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        getCameraPositionListener()?.onCameraMoveStart()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        }
    }

    fun animateCameraToLocation(
        coordinates: List<Coordinates>?,
        left: Int = defaultPadding,
        top: Int = defaultPadding,
        right: Int = defaultPadding,
        bottom: Int = defaultPadding
    ) {
        // Null or empty coordinates do nothing; otherwise it zooms to 10 and uses the Int insets
        // as Doubles.
        if (!coordinates.isNullOrEmpty()) {
            animateCameraToLocation(
                coordinates, 10.0, left.toDouble(), top.toDouble(), right.toDouble(), bottom.toDouble()
            )
        }
    }

    fun animateCameraToLocation(
        coordinates: List<Coordinates>?,
        zoom: Double? = null,
        left: Double = 0.0,
        top: Double = 0.0,
        right: Double = 0.0,
        bottom: Double = 0.0
    ) {
        // EdgeInsets takes top, left, bottom, right, so the arguments are reordered to that order
        // here.
        coordinates?.let {
            animateCameraToPoints(
                coordinates.map { c -> c.toPoint() }, zoom, EdgeInsets(top, left, bottom, right)
            )
        }
    }
    //endregion

    interface CameraPositionListener {
        /**
         * Called from setCameraPosition's animation listener when its move ends.
         */
        fun onCameraMoveEnd()
        fun onCameraMoveStart()
    }

    companion object {
        // Counters for unique source and layer ids
        private var sourceCounter = 1
        /**
         * Shared by all instances and never reset, so ids from nextSourceId and nextLayerId stay
         * unique for the whole process.
         */
        private var layerCounter = 1
    }
}
