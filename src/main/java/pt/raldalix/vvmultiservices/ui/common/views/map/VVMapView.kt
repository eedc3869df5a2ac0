/*
 * Wraps a Mapbox MapView, a search field and a parking pin overlay in one ConstraintLayout, and
 * passes the map's lifecycle and camera calls through to it. The map handle stays null until
 * getMapAsync stores it, so click, long-click and move listeners registered before that call do
 * nothing. Map taps turn a geographic point into a screen pixel, query the rendered features at
 * that pixel and hand the converted results to a callback asynchronously. The parking overlay has
 * two states: resetState shows the "place on colored zone" prompt and shrinks the pin away, and
 * setStopped shows either an address or a hint and grows the pin back.
 */
package pt.raldalix.vvmultiservices.ui.common.views.map

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.LatLng
import com.mapbox.bindgen.Expected
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.gestures.getGesturesManager
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import converter.FeatureConverter
import databinding.VvMapViewBinding
import launcher.UrlLauncher
import listener.MapLongClickListener
import listener.MultiServicesMarkerClickListener
import og.a_2
import og.b_2
import og.e_2
import og.f_2
import og.g_2
import parking.LocationData
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.view.VVSearchView
import pt.talrezo.library.ui.view.VVSearchView.SearchListener
import pt.raldalix.vvmultiservices.extensions.mapPointFeatures
import pt.raldalix.vvmultiservices.extensions.toMarkers
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.common.manager.DynamicLinkManager
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import res.ContactFaqStyleable
import utils.hasSingleElement

/**
 * Implements SearchListener so that the embedded search view's callbacks reach the lambdas stored
 * in onSearchClickListener and onSearchClearTextListener.
 */
class VVMapView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    SearchListener {
    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * ConstraintLayout; every child view is then reached through binding.
     */
    private val binding: VvMapViewBinding =
        VvMapViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Exposes the map's gestures plugin so callers can change gesture settings without going
     * through this view.
     */
    val uiSettings: GesturesPlugin = binding.mapView.gestures

    // Moving states of the parking pin
    private val stateIdle = 1
    /**
     * Only stateIdle and stateStopped are ever assigned, and applyMovingState throws for any other
     * value.
     */
    private val stateStopped = 2
    /**
     * Starting in stateStopped means the init block's applyMovingState call, made with no
     * location, shows the placement hint.
     */
    private var state: Int = stateStopped

    /**
     * Kept so that onDestroyMap can remove the same listener instance that setOnMapLoadedInterface
     * registered.
     */
    var onMapLoadedListener: OnMapLoadedListener? =
        null

    /**
     * Invoked with the search view from onTextFieldClick; until a listener is set, the search
     * field's clicks have no effect.
     */
    private var onSearchClickListener: ((View) -> Unit)? = null

    private var onSearchClearTextListener: ((View) -> Unit)? = null

    val vvSearchView: VVSearchView

    /**
     * Styled attribute index 0 controls the centre marker and index 1 controls the search field,
     * and both default to false; the map icons, the parking action and the pin state are then
     * reset in that order.
     */
    init {
        val styleable = ContactFaqStyleable.VVMapView
        context.withStyledAttributesDefStyle(attributeSet, styleable) {
            setCenterMarkerVisible(it.getBoolean(0, false))
            setSearchVisible(it.getBoolean(1, false))
        }
        setMapIconsVisible(false)
        vvSearchView = binding.vvSearchView
        vvSearchView.apply {
            setListener(this@VVMapView)
        }
        disableParkingAction()
        // During construction the pin has not been laid out yet, so its height is 0 and the pin
        // animation reached from here is skipped.
        applyMovingState()
    }

    /**
     * Shows the placement hint in grey regular text, hides the info icon, then grows the pin back
     * with parking left disabled.
     */
    private fun showPlaceMarkerHint() {
        with(binding) {
            placeMarkerHint.setVisibility(View.VISIBLE)
            parkingStatusText.setVisibility(View.VISIBLE)
            parkingStatusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.vv_grey_5,
                ),
            )
            parkingStatusText.setText(R.string.place_marker_on_colored_zone)
            parkingStatusText.setTypeface(
                ResourcesCompat.getFont(
                    context,
                    R.font.roboto_regular,
                ),
            )
            parkingInfoIcon.setVisibility(View.GONE)
        }
        animateParkingPinIn(false)
    }

    /**
     * Acts only when the parking button is enabled and the map exists; it opens a location link
     * built from the current camera centre.
     */
    private fun VVMapView.openNavigationToCameraLocation() {
        if ((this.binding.parkingButton.isEnabled && this.mapboxMap != null).not()) return
        getCameraLocation()?.let { latLng ->
            UrlLauncher.openUrl(
                context,
                DynamicLinkManager.createLocationLink(latLng, context),
            )
        }
    }

    /**
     * Converts the tapped Point to a LatLng and queries markers at that position. The method
     * returns true, consuming the click even when no marker is found, and the listener is called
     * only when the query produced a list.
     */
    private fun VVMapView.onServiceMarkerClick(
        mapbox: MapboxMap,
        onMarkerClick: MultiServicesMarkerClickListener<Marker>,
        it: Point,
    ): Boolean {
        queryMarkersAt(
            mapbox,
            LatLng(it.latitude(), it.longitude()),
        ) { markerPoint ->
            markerPoint?.let { m -> onMarkerClick.onMarkersClick(m) }
        }
        return true
    }

    /**
     * Hides the hint, shows the colored-zone prompt, disables the parking action and shrinks the
     * pin only if it is currently visible.
     */
    private fun showPlaceOnColoredZone() {
        updateParkingPinButton(false, false)
        with(binding) {
            placeMarkerHint.setVisibility(View.GONE)
            parkingStatusText.setVisibility(View.VISIBLE)
            parkingStatusText.setTextColor(
                ContextCompat.getColor(context, R.color.vv_grey_5),
            )
            parkingStatusText.setText(R.string.place_on_colored_zone)
            parkingStatusText.setTypeface(
                ResourcesCompat.getFont(
                    context,
                    R.font.roboto_regular,
                ),
            )
            parkingInfoIcon.setVisibility(View.GONE)
        }
        disableParkingAction()
        if (binding.parkingViewStateParkingPin.visibility == View.VISIBLE) {
            animateParkingPinOut()
        }
    }

    /**
     * showBubble switches the parking action group on or off. The pin's click listener is replaced
     * on each call, and enableFab can only make the pin visible, never hide it.
     */
    private fun updateParkingPinButton(showBubble: Boolean, enableFab: Boolean) {
        when (showBubble) {
            true -> enableParkingAction()
            false -> disableParkingAction()
        }
        binding.parkingViewStateParkingPin.apply {
            setOnClickListener {
                handleParkingPinClick()
            }
            if (enableFab) {
                binding.parkingViewStateParkingPin.visibility = View.VISIBLE
            }
        }
    }

    private fun handleParkingPinClick() {
        this@VVMapView.openNavigationToCameraLocation()
    }

    /**
     * For example, setStopped(data) with non-null data shows the address, setStopped(null) shows
     * the hint, and resetState leads to the colored-zone prompt.
     */
    private fun applyMovingState(locationData: LocationData? = null) {
        when (state) {
            stateIdle -> showPlaceOnColoredZone()
            stateStopped -> {
                if (locationData != null) {
                    setLocation(locationData)
                } else {
                    showPlaceMarkerHint()
                }
            }

            else -> throw RuntimeException("Dont know this $state moving type")
        }
    }

    /**
     * A pin that has not been measured (height 0) is left as it is. The bottom pivot makes the pin
     * shrink toward its base.
     */
    private fun animateParkingPinOut() {
        if (binding.parkingViewStateParkingPin.height != 0) {
            binding.parkingViewStateParkingPin.pivotY =
                binding.parkingViewStateParkingPin.height.toFloat()
            binding.parkingViewStateParkingPin.animate()
                .scaleX(0.0f)
                .scaleY(0.0f)
                .setUpdateListener {
                    with(binding) {
                        // Moves the top and bottom parts down by height × (1 − scaleY) so they
                        // follow the shrinking base; with height 100 and scaleY 0.4 both parts
                        // move down 60 px.
                        parkingPinTop.translationY =
                            (
                                parkingViewStateParkingPin.height - (
                                    parkingViewStateParkingPin.height *
                                        parkingViewStateParkingPin.scaleY
                                    )
                            )
                        parkingPinBottom.translationY =
                            (
                                parkingViewStateParkingPin.height - (
                                    parkingViewStateParkingPin.height *
                                        parkingViewStateParkingPin.scaleY
                                    )
                            )
                    }
                }
                .withStartAction {
                    disableParkingAction()
                }
                .withEndAction {
                    // Clears the offsets so that a later grow animation starts from the parts'
                    // normal positions, and leaves the pin GONE with parking disabled.
                    with(binding) {
                        parkingPinTop.translationY = 0.0f
                        parkingPinBottom.translationY = 0.0f
                        updateParkingPinButton(false, true)
                        parkingViewStateParkingPin.visibility = View.GONE
                    }
                }
                .start()
        }
    }

    private fun updateParkingAction(enableParking: Boolean) {
        when (enableParking) {
            true -> enableParkingAction()
            false -> disableParkingAction()
        }
    }

    /**
     * Requires mapboxMap to be set, because the non-null assertion throws otherwise. The pin is
     * shown again only above zoom 12 and only if it is currently GONE.
     */
    private fun showPinIfZoomed(enableParking: Boolean) {
        if (this.mapboxMap?.cameraState?.zoom!! > 12.0) {
            if (binding.parkingViewStateParkingPin.visibility == View.GONE) {
                updateParkingPinButton(enableParking, true)
            }
        }
    }

    /**
     * openNavigationToCameraLocation checks the button's enabled flag, so disabling the button
     * here also blocks navigation from a pin click.
     */
    private fun disableParkingAction() {
        binding.apply {
            parkingButton.isEnabled = false
            parkingActionGroup.visibility = View.GONE
        }
    }

    private fun enableParkingAction() {
        binding.apply {
            parkingButton.isEnabled = true
            parkingActionGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Point.fromLngLat takes longitude first, while LatLng stores latitude first. The query runs
     * at that single pixel with no layer list or filter, and the returned Cancelable can stop it.
     */
    private fun <T> queryFeaturesAtLatLng(
        mapbox: MapboxMap,
        latLng: LatLng,
        mapper: FeatureConverter<T>,
        callback: (List<T>?) -> Unit,
    ): Cancelable {
        val screenPoint = mapbox.pixelForCoordinate(
            Point.fromLngLat(
                latLng.longitude,
                latLng.latitude,
            ),
        )
        return mapbox.queryRenderedFeatures(
            RenderedQueryGeometry(screenPoint),
            RenderedQueryOptions(null, null),
        ) { features ->
            onFeaturesQueried(callback, mapper, features)
        }
    }

    /**
     * Works like onServiceMarkerClick but converts features through the supplied FeatureConverter;
     * it also always consumes the click.
     */
    private fun <T> VVMapView.onFeatureQueryClick(
        mapbox: MapboxMap,
        mapper: FeatureConverter<T>,
        onClick: MultiServicesMarkerClickListener<T>,
        it: Point,
    ): Boolean {
        queryFeaturesAtLatLng(
            mapbox,
            LatLng(it.latitude(), it.longitude()),
            mapper,
        ) { markerPoint ->
            markerPoint?.let { m -> onClick.onMarkersClick(m) }
        }
        return true
    }

    /**
     * When the query fails, the Expected has no value, so the callback receives null and the click
     * handlers skip their listener.
     */
    private fun <T> onFeaturesQueried(
        callback: (List<T>?) -> Unit,
        mapper: FeatureConverter<T>,
        features: Expected<String, List<QueriedFeature>>,
    ) {
        callback(
            features.value?.mapPointFeatures(
                mapper,
            ),
        )
    }

    /**
     * The address text is always shown. Valid locations use grey regular text and invalid ones use
     * red bold, and the pin grows back with parking enabled only for a valid location.
     */
    private fun setLocation(locationData: LocationData) {
        with(binding) {
            placeMarkerHint.setVisibility(View.GONE)
            parkingStatusText.setVisibility(View.VISIBLE)
            parkingStatusText.text = locationData.streetAddress
            if (locationData.isValid) {
                parkingStatusText.setTextColor(
                    ContextCompat.getColor(context, R.color.vv_grey_5),
                )
                parkingStatusText.setTypeface(
                    ResourcesCompat.getFont(
                        context,
                        R.font.roboto_regular,
                    ),
                )
            } else {
                parkingStatusText.setTextColor(
                    ContextCompat.getColor(context, R.color.vv_red_parking_pin_title),
                )
                parkingStatusText.setTypeface(
                    ResourcesCompat.getFont(
                        context,
                        R.font.prometo_bold,
                    ),
                )
            }

            parkingInfoIcon.setVisibility(if (locationData.showToolTip) View.VISIBLE else View.GONE)
        }
        animateParkingPinIn(locationData.isValid)
    }

    // Runs shortly after the map has been obtained in getMapAsync.
    private fun relayoutMapView() {
        // Switches the map view's visibility off and restores VISIBLE from a runnable posted to
        // the view, so the view is shown again on a later pass of the UI queue.
        binding.mapView.invisible()
        binding.mapView.post {
            binding.mapView.visibility = View.VISIBLE
        }
    }

    /**
     * Turns on the location plugin and tints the default user icon green. The icon's scale follows
     * zoom linearly from 0.6 at zoom 0 to 1.0 at zoom 20, so at zoom 10 it is 0.8. The method
     * returns the plugin's current provider.
     */
    private fun getMultiservicesLocationComponentOptions(style: Style?): LocationProvider? {
        binding.mapView.location.updateSettings {
            enabled = true
            val puckDrawable = AppCompatResources.getDrawable(
                context,
                com.mapbox.maps.R.drawable.mapbox_user_icon,
            )
            puckDrawable?.setTint(context.resources.getColor(R.color.vv_green_2))

            val scaleExp = interpolate {
                linear()
                zoom()
                stop {
                    literal(0.0)
                    literal(0.6)
                }
                stop {
                    literal(20.0)
                    literal(1.0)
                }
            }.toJson()
            this.locationPuck = LocationPuck2D(topImage = puckDrawable, scaleExpression = scaleExp)
        }
        return binding.mapView.location.getLocationProvider()
    }

    /**
     * Passes null to the callback when the query result holds an error instead of a list.
     */
    private fun onMarkersQueried(
        callbackList: (List<Marker>?) -> Unit,
        it: Expected<String, List<QueriedFeature>>,
    ) {
        callbackList(it.value?.toMarkers())
    }

    /**
     * The default argument reads mapboxMap with a non-null assertion, so calling this without a
     * map argument before getMapAsync throws.
     */
    fun queryMarkersAt(
        mapboxMap: MapboxMap = this.mapboxMap!!,
        latLng: LatLng,
        callbackList: (List<Marker>?) -> Unit,
    ): Cancelable {
        val screenPoint = mapboxMap.pixelForCoordinate(
            Point.fromLngLat(
                latLng.longitude,
                latLng.latitude,
            ),
        )
        return mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(screenPoint),
            RenderedQueryOptions(null, null),
        ) {
            onMarkersQueried(callbackList, it)
        }
    }

    /**
     * Does nothing, and never calls onLocationComponentReady, when there is no map, no style, or
     * the style has not finished loading.
     */
    @SuppressLint("MissingPermission")
    fun enableLocationComponent(onLocationComponentReady: () -> Unit) {
        mapboxMap?.getStyle()?.let { style ->

            if (style.isStyleLoaded()) {
                val locationComponentPlugin = mapView.location

                mapboxMap?.getStyle()?.apply {
                    getMultiservicesLocationComponentOptions(this)?.apply {
                        locationComponentPlugin.setLocationProvider(this)
                    }
                }

                // The plugin is enabled after the provider is set, so that the callback below sees
                // a fully configured component.
                locationComponentPlugin.enabled = true

                onLocationComponentReady()
            }
        }
    }

    /**
     * Destroys the map view, then detaches the load listener stored by setOnMapLoadedInterface, if
     * one was set.
     */
    fun onDestroyMap() {
        binding.mapView.onDestroy()
        onMapLoadedListener?.let { listener ->
            binding.mapView.getMapboxMap().removeOnMapLoadedListener(listener)
        }
    }

    fun onStartMap() {
        binding.mapView.onStart()
    }

    fun onStopMap() {
        binding.mapView.onStop()
    }

    fun notifyLowMemory() = binding.mapView.onLowMemory()

    /**
     * Hands the same callback object given to requestLocationUpdates to locationEngineProvider.
     */
    fun removeLocationUpdates(callback: b_2<g_2>) {
        locationEngineProvider.a(callback)
    }

    /**
     * Does nothing unless the location component is enabled. Otherwise it registers the engine and
     * callback, then asks for one location. A non-null result flies the camera to zoom 16 and
     * clears the fragment's loading flag; a null result leaves that flag unchanged.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        locationEngine: f_2,
        callback: b_2<g_2>,
        baseMapFragment: BaseMapFragment<*, *, *>,
    ) {
        if (this.isLocationComponentEnabled) {
            locationEngineProvider.b(locationEngine, callback, null)

            this.requestLocation { location ->
                if (location != null) {
                    baseMapFragment.moveCameraTo(
                        location.latitude,
                        location.longitude,
                        16.0,
                        animate = true,
                        isUserLocation = true,
                    )
                    baseMapFragment.setLocationLoading(false)
                }
            }
        }
    }

    /**
     * Puts the overlay into the idle state, which shows the colored-zone prompt and shrinks the
     * pin.
     */
    fun resetState() {
        state = stateIdle
        applyMovingState()
    }

    fun setCenterMarkerVisible(shown: Boolean) {
        binding.centerRoundIcon.setVisibilityState(shown)
        binding.centerMarker.setVisibilityState(shown)
    }

    /**
     * Both icon groups always get the same visibility.
     */
    fun setMapIconsVisible(visible: Boolean) {
        binding.mapIconsLeft.visibility = if (visible) View.VISIBLE else View.GONE
        binding.mapIconsRight.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    /**
     * This is a no-op until getMapAsync has stored the map.
     */
    fun addOnMoveListener(listener: OnMoveListener) {
        this.mapboxMap?.run {
            addOnMoveListener(listener)
        }
    }

    /**
     * Does nothing when the map or its gestures manager is missing.
     */
    fun cancelGestureMoves() {
        this.mapboxMap?.run {
            getGesturesManager()?.apply {
                b()?.B()
            }
        }
    }

    /**
     * One point makes the camera fly to it at the given zoom. Two or more points become a polygon,
     * and the camera is fitted to that polygon, so zoom is ignored. An empty list does nothing. A
     * missing padding becomes zero on every side.
     */
    fun animateCameraToPoints(
        points: List<Point>,
        duration: Int,
        zoom: Double,
        padding: EdgeInsets? = null,
        cancelableCallback: Animator.AnimatorListener,
    ) {
        if (points.hasSingleElement()) {
            this.mapboxMap?.let {
                it.flyTo(
                    CameraOptions.Builder()
                        .center(points.first())
                        .padding(padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0))
                        .zoom(zoom)
                        .build(),
                    MapAnimationOptions.Builder().apply {
                        duration(duration.toLong())
                        animatorListener(cancelableCallback)
                    }.build(),
                )
            }
        } else if (points.isNotEmpty()) {
            Polygon.fromLngLats(listOf(points))
                .also { polygon ->
                    this.mapboxMap?.let {
                        it.flyTo(
                            it.cameraForGeometry(
                                polygon,
                                padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0),
                            ),
                            MapAnimationOptions.Builder().apply {
                                duration(duration.toLong())
                                animatorListener(cancelableCallback)
                            }.build(),
                        )
                    }
                }
        }
    }

    /**
     * Scales the parking pin back to full size, then enables or disables the parking action.
     */
    fun animateParkingPinIn(shouldEnableParking: Boolean) {
        // A pin that has not been measured (height 0) is not animated, so neither action below
        // runs.
        if (binding.parkingViewStateParkingPin.height != 0) {
            binding.parkingViewStateParkingPin.pivotY =
                binding.parkingViewStateParkingPin.height.toFloat()
            binding.parkingViewStateParkingPin.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .withEndAction {
                    updateParkingAction(shouldEnableParking)
                }
                .withStartAction {
                    // Runs as the animation starts, so a pin hidden by animateParkingPinOut
                    // becomes visible again when zoomed in past 12.
                    showPinIfZoomed(shouldEnableParking)
                }
                .start()
        }
    }

    /**
     * Each call adds another click listener on top of earlier ones; nothing happens before
     * getMapAsync.
     */
    fun <T> getFeaturesFromCoordinates(
        callback: MultiServicesMarkerClickListener<T>,
        converter: FeatureConverter<T>,
    ) {
        mapboxMap?.apply {
            addOnMapClickListener {
                onFeatureQueryClick(
                    this,
                    converter,
                    callback,
                    it,
                )
            }
        }
    }

    /**
     * Stored to be called from onClearText with the search view.
     */
    fun setOnSearchClearTextListener(onClickListener: (View) -> Unit) {
        onSearchClearTextListener = onClickListener
    }

    fun setOnSearchClickListener(onClickListener: (View) -> Unit) {
        onSearchClickListener = onClickListener
    }

    /**
     * Works before vvSearchView is assigned because it goes through binding, which is why the init
     * block can call it first.
     */
    fun setSearchVisible(isEnabled: Boolean) {
        binding.vvSearchView.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Makes a single request through a client obtained from e_2.a(context), and the result reaches
     * onNewLocation through NewLocationCallback.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(onNewLocation: (Location?) -> Unit) {
        e_2.a(context).apply {
            this.c(NewLocationCallback(onNewLocation))
        }
    }

    /**
     * Both a failure and a null result from result.a() reach the caller as null, so callers cannot
     * tell the two apart.
     */
    private class NewLocationCallback(val onNewLocation: (Location?) -> Unit) :
        b_2<g_2> {
        override fun onSuccess(result: g_2) {
            onNewLocation(result.a())
        }

        override fun onFailure(exception: Exception) {
            onNewLocation(null)
        }
    }

    /**
     * Passes latitude and longitude as Coordinates and returns true, consuming the long click.
     */
    fun setMapLongClickListener(callback: MapLongClickListener) {
        mapboxMap?.apply {
            addOnMapLongClickListener { point ->
                callback.onMapLongClick(Coordinates(point.latitude(), point.longitude()))
                true
            }
        }
    }

    /**
     * The scalebar and compass are turned off and the map is stored before the listener runs, so
     * onMapReady and onCameraReady can register click handlers against it. The relayout runs 50 ms
     * later on the main looper.
     */
    fun getMapAsync(listener: VVMapListener) {
        binding.mapView.scalebar.updateSettings {
            enabled = false
        }
        mapboxMap = binding.mapView.getMapboxMap()
        binding.mapView.compass.enabled = false
        listener.onMapReady()
        listener.onCameraReady()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                relayoutMapView()
            },
            50,
        )
    }

    /**
     * Stores the listener so that onDestroyMap can remove it later.
     */
    fun setOnMapLoadedInterface(listener: OnMapLoadedListener) {
        onMapLoadedListener = listener

        binding.mapView.getMapboxMap().addOnMapLoadedListener(listener)
    }

    /**
     * Each call adds another click listener; nothing is registered until getMapAsync has stored
     * the map.
     */
    fun setOnMultiServicesServiceMarkerClickListener(callback: MultiServicesMarkerClickListener<Marker>) {
        mapboxMap?.apply {
            addOnMapClickListener {
                onServiceMarkerClick(
                    this,
                    callback,
                    it,
                )
            }
        }
    }

    /**
     * Switches to the stopped state; a null location shows the placement hint instead of an
     * address.
     */
    fun setStopped(locationData: LocationData?) {
        state = stateStopped
        applyMovingState(locationData)
    }

    /**
     * requestLocationUpdates is gated on this flag.
     */
    val isLocationComponentEnabled
        get() = binding.mapView.location.enabled

    /**
     * Created from the context at construction and replaceable by callers; removeLocationUpdates
     * and requestLocationUpdates both go through it.
     */
    var locationEngineProvider: a_2 = e_2.a(context)

    /**
     * getMapAsync calls both methods back to back, in this order.
     */
    interface VVMapListener {
        fun onMapReady()

        fun onCameraReady()
    }

    /**
     * Null until getMapAsync, and every map-dependent method here checks for that or asserts it.
     */
    var mapboxMap: MapboxMap? = null

    override fun onStartIconClick() {
        // No action for the start icon.
    }

    override fun onClearText() {
        onSearchClearTextListener?.invoke(binding.vvSearchView)
    }

    override fun onTextFieldClick() {
        onSearchClickListener?.invoke(binding.vvSearchView)
    }

    /**
     * Returns the camera centre as a LatLng, or null before the map or its camera state exists.
     */
    fun getCameraLocation(): LatLng? = mapboxMap?.cameraState?.center?.let {
        LatLng(it.latitude(), it.longitude())
    }

    val mapSearchView: VVSearchView
        get() = binding.vvSearchView

    val mapView: MapView
        get() = binding.mapView

    val mapViewParkingMarker: ImageView
        get() = binding.mapViewParkingMarker

    val mapViewParkingPin
        get() = binding.mapViewParkingPin

    val parkingViewStateParkingPin: ConstraintLayout
        get() = binding.parkingViewStateParkingPin
}
