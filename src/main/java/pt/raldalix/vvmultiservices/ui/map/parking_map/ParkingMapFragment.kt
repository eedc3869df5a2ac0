/*
 * Shows a parking map: the feature under the camera center is read as a parking polygon, and a
 * center pin and marker are shown, hidden, grown or shrunk as the user pans, zooms, picks a marker
 * or searches. User actions go out as PublishSubject streams through the intent methods, and
 * results come back through render. render loads GeoJSON, opens the bottom-sheet parking panel,
 * fills the address row or shows GPS dialogs. The markerSelected, parksFilterActive, geoJsonData
 * and selectedParkingDetails fields are shared between these paths. setOnMapReadyListener wires
 * the map listeners and sends the first GeoJSON request, and search results return through
 * onActivityResult under request code 200.
 */
package pt.raldalix.vvmultiservices.ui.map.parking_map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.gms.maps.model.LatLng
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.gestures.OnMoveListener

import databinding.FragmentAddServiceMapBinding

import details.ParkingDetailsView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlin.Pair

import locations.ParkingLocationDetails

import markers.MultiServicesMarkerClickListener

import navigation.ContextColors

import observers.BaseObserver

import panel.ParkingPanelResult

import parking.ParkingDetails

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.applyStatusBarPadding
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.extensions.cameraCenterLocation
import pt.raldalix.vvmultiservices.extensions.findLastPolygonFeature
import pt.raldalix.vvmultiservices.extensions.queryCenterFeatures
import pt.raldalix.vvmultiservices.extensions.toParkingPolygon
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules.ServiceHeaderView
import pt.raldalix.vvmultiservices.ui.map.model.MapServicesFilters
import pt.raldalix.vvmultiservices.ui.route.activity.RouteActivity
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.GeocodingActivity
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

/**
 * Acts as the view of its presenter and also handles clicks, map marker clicks, panel header
 * events, map idle events and pan gestures.
 */
class ParkingMapFragment : BaseMapFragment<ParkingMapView, ParkingMapPresenter, ParkingMapViewState>(), ParkingMapView,
    View.OnClickListener, MultiServicesMarkerClickListener,
    ServiceHeaderView.HeaderListener, OnMapIdleListener, OnMoveListener {

    /**
     * The cast throws ClassCastException if the base class holds a binding of another type.
     */
    private val binding: FragmentAddServiceMapBinding
        get() = viewBinding as FragmentAddServiceMapBinding

    /**
     * Holds the type of the last rendered GeoJsonData's serviceTypeItem, or null;
     * createServiceFilters turns it into a one-element list or an empty list.
     */
    private var parkingTypeFilter: Int? = null
    /**
     * Reduced copy of the open panel's details, read when a panel result carries neither panelInfo
     * nor error.
     */
    private var selectedParkingDetails: ParkingDetails? = null
    /**
     * Last GeoJsonData that did not set updateLocalData; it is re-sent on map ready and on each
     * parks filter toggle.
     */
    private var geoJsonData: ParkingMapViewState.GeoJsonData? = null

    /**
     * A PublishSubject emits only to current subscribers, so events sent before anyone subscribes
     * are lost.
     */
    private val gpsSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * The Boolean is false on map ready and equals !parksFilterActive on a toggle; the second
     * value is the cached geoJsonData, which may still be null.
     */
    private val geoJsonSubject: PublishSubject<Pair<Boolean, ParkingMapViewState.GeoJsonData?>> = PublishSubject.create()
    private val markerClickSubject: PublishSubject<Marker> = PublishSubject.create()
    private val coordinatesSubject: PublishSubject<Coordinates> = PublishSubject.create()

    /**
     * Starts true, so the first toggle makes it false and sends true.
     */
    private var parksFilterActive = true
    /**
     * True from selectMarker until the panel closes or a pan begins; while true,
     * queryParkingFeatures skips setStopped and onLocationDisabled skips the pin refresh.
     */
    private var markerSelected = false

    override fun getStyleUri(): String = super.getAlternativeStyleUri()

    /**
     * Returns to browsing state with the same steps as onMoveBegin, then re-reads the polygon
     * under the center.
     */
    override fun onPanelClosed() {
        super.onPanelClosed()
        markerSelected = false
        refreshParkingMarkers(true)
        binding.vvMapView.mapViewParkingMarker.isEnabled = false
        shrinkParkingMarker()
        binding.vvMapView.resetState()
        queryParkingFeatures()
    }

    /**
     * Only the last coordinate after 500 ms of quiet passes; three emissions 100 ms apart yield
     * one.
     */
    override fun reverseGeocodingIntent(): Observable<Coordinates> = coordinatesSubject.debounce(500, TimeUnit.MILLISECONDS)

    override fun isLandscapeOnly(): Boolean = false

    override fun getLocationCallback(): LocationEngineCallback<LocationEngineResult>? = locationEngineCallback

    /**
     * Each requestGpsLocation call fires the same stream as the initial load.
     */
    override fun initialLoadingIntent(): Observable<Unit> = Observable.merge(initialLoading, gpsSubject)

    override fun requestGpsLocation(specificAction: Boolean) {
        gpsSubject.onNext(Unit)
    }

    override fun geoJsonIntent(): Observable<Pair<Boolean, ParkingMapViewState.GeoJsonData?>> = geoJsonSubject

    override fun markerSelectedIntent(): Observable<Marker> = markerClickSubject

    override fun canUseLocation(): Boolean = true

    override fun onLocationChanged(latitude: Double, longitude: Double) {
        binding.vvMapView.parkingViewStateParkingPin.setVisibilityState(true)
    }

    /**
     * Grows the marker to full size, then reads the last polygon feature at the camera center.
     * Unless a marker is selected, that polygon, which may be null, goes to setStopped. The marker
     * is enabled only when the polygon is cyclo turismo, so no polygon means disabled.
     */
    private fun queryParkingFeatures() {
        growParkingMarker()
        binding.vvMapView.mapboxMap?.let { map ->
            map.queryCenterFeatures { features ->
                val feature = features.value?.findLastPolygonFeature()
                val polygon = feature?.toParkingPolygon(binding.vvMapView.mapboxMap?.cameraState?.cameraCenterLocation())
                if (!markerSelected) {
                    binding.vvMapView.setStopped(polygon)
                }
                val showGreen = polygon?.isCycloTurismo == true
                binding.vvMapView.mapViewParkingMarker.isEnabled = showGreen
            }
        }
    }

    private fun refreshParkingMarkers(show: Boolean) {
        var showMarker = show
        // Requires a map with a camera state; the !! throws NullPointerException otherwise.
        val zoom = binding.vvMapView.mapboxMap?.cameraState?.zoom!!
        // Zoom hides the pins whatever the caller asks; at zoom 11.5 with show=true both pins are
        // hidden.
        if (zoom < 12) showMarker = false
        binding.vvMapView.mapViewParkingPin.setVisibilityState(showMarker)
        binding.vvMapView.mapViewParkingMarker.setVisibilityState(showMarker)
        binding.vvMapView.mapboxMap?.let { map ->
            map.queryCenterFeatures { features ->
                val feature = features.value?.findLastPolygonFeature()
                val polygon = feature?.toParkingPolygon(binding.vvMapView.mapboxMap?.cameraState?.cameraCenterLocation())
                // showParkingPin runs only when pins are allowed, the state pin is not yet visible
                // and a polygon lies under the center; in every other case the state pin just
                // follows showMarker.
                if (showMarker && binding.vvMapView.parkingViewStateParkingPin.visibility != View.VISIBLE && polygon != null) {
                    binding.vvMapView.showParkingPin(polygon.isCycloTurismo)
                } else {
                    binding.vvMapView.parkingViewStateParkingPin.setVisibilityState(showMarker)
                }
            }
        }
    }

    /**
     * Both off-street layers always change together; every caller here passes false, so they stay
     * hidden after each GeoJSON load and on map ready.
     */
    private fun setParkingTypeLayersVisible(visible: Boolean) {
        setLayerVisibility(OFF_PARKING_LOT_LAYER_1A, visible)
        setLayerVisibility(OFF_PARKING_LOT_LAYER_1B, visible)
    }

    /**
     * Does nothing when the style is not loaded yet or the layer id is missing from it.
     */
    private fun setLayerVisibility(layerId: String, visible: Boolean) {
        binding.vvMapView.mapboxMap?.style?.let { style ->
            style.getLayer(layerId)?.let {
                if (visible) it.visibility(Visibility.VISIBLE) else it.visibility(Visibility.NONE)
            }
        }
    }

    /**
     * Returning false lets the map keep panning; true would consume the move.
     */
    override fun onMove(detector: MoveGestureDetector): Boolean = false

    /**
     * An open sheet is closed and the center re-read first, then the selection is cleared and the
     * marker shrunk for the drag.
     */
    override fun onMoveBegin(detector: MoveGestureDetector) {
        if (binding.mapBottomSheet.isOpen()) {
            binding.mapBottomSheet.close()
            queryParkingFeatures()
        }
        markerSelected = false
        refreshParkingMarkers(true)
        binding.vvMapView.mapViewParkingMarker.isEnabled = false
        shrinkParkingMarker()
        binding.vvMapView.resetState()
    }

    /**
     * After the drag, pins are refreshed and onLocationDisabled re-reads the center and emits the
     * camera center for reverse geocoding.
     */
    override fun onMoveEnd(detector: MoveGestureDetector) {
        refreshParkingMarkers(true)
        onLocationDisabled()
    }

    override fun onMapIdle(eventData: MapIdleEventData) {
    }

    /**
     * Half scale marks the marker as inactive while dragging or after closing the panel.
     */
    private fun shrinkParkingMarker() {
        binding.vvMapView.mapViewParkingMarker.animate().scaleX(0.5f).scaleY(0.5f).start()
    }

    /**
     * Full scale is restored each time the center is queried.
     */
    private fun growParkingMarker() {
        binding.vvMapView.mapViewParkingMarker.animate().scaleX(1f).scaleY(1f).start()
    }

    private fun openSearch() {
        // Request code 200 must match the check in onActivityResult, and the search is limited to
        // the parking lot service type.
        GeocodingActivity.startWithReveal(
            this,
            200,
            binding.cardViewSearchParking,
            center = true,
            showHistory = false,
            serviceType = ServiceTypeEnum.PARKING_LOT.code
        )
    }

    /**
     * Registers this fragment for four buttons, which onClick dispatches by view id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { window -> WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.navigationBars()) }
        binding.vvMapView.setSearchVisible(false)
        binding.llAddress.setVisibilityState(true)
        vvMapView.vvSearchView.applyStatusBarPadding()
        binding.mapGoToLocationButton.setOnClickListener(this)
        binding.mapFilterParksButton.setOnClickListener(this)
        binding.closeMapPageButton.setOnClickListener(this)
        binding.cardViewSearchParking.setOnClickListener(this)
    }

    override fun onNavigateToLocation(lat: Double, lng: Double, msg: String) {
        ContextColors.openNavigation(this, lat, lng, msg)
    }

    override fun render(viewState: ParkingMapViewState) {
        when (viewState) {
            is ParkingMapViewState.ShowError -> showError(viewState.message)

            is ParkingMapViewState.GeoJsonData -> {
                // States that set updateLocalData are drawn but leave the cached data unchanged,
                // so later re-emissions send the earlier data.
                if (!viewState.updateLocalData) {
                    geoJsonData = viewState
                }
                parkingTypeFilter = viewState.serviceTypeItem?.type
                // A null serviceTypeItem gives an empty type list.
                val types = viewState.serviceTypeItem?.let { listOf(it) } ?: emptyList()
                setGeoJson(viewState.features, types)
                setParkingTypeLayersVisible(false)
            }

            is ParkingMapViewState.OpenPanel -> {
                // When navigation is suppressed the panel is not opened at all.
                if (isNavigationSuppressed()) return
                binding.mapBottomSheet.open()
                binding.mapBottomSheet.setHideable(true)
                val headerView = ParkingDetailsView(requireContext())
                headerView.setHeaderListener(this)
                headerView.setTitle(viewState.details.parkingNameI18n)
                headerView.setLocationDetails(viewState.details)
                headerView.getServiceTypeDetailsInformation().observeActions()
                    .subscribeWith(object : BaseObserver<ParkingPanelResult>(compositeDisposable) {
                        override fun onSuccess(t: ParkingPanelResult) {
                            // Elvis chain: panelInfo is tried first, then error, and the
                            // filter-tax screen runs only when the earlier branches yield null.
                            t.panelInfo?.let {
                                ContextColors.showPaymentProcess(this@ParkingMapFragment, it)
                            } ?: t.error?.let {
                                ContextColors.showNoLoyaltyError(
                                    this@ParkingMapFragment,
                                    it
                                )
                            } ?: run {
                                // selectedParkingDetails is set just below by setSelectedParking,
                                // so results emitted after the panel opens use this panel's
                                // parking.
                                ContextColors.showFilterTax(
                                    this@ParkingMapFragment,
                                    t.filterType,
                                    t.filterId,
                                    selectedParkingDetails?.parkingName,
                                    selectedParkingDetails?.parkingServiceNumber,
                                    selectedParkingDetails?.securityKey
                                )
                            }
                        }
                    })
                // The header is built and subscribed before it is placed in the sheet.
                binding.mapBottomSheet.setContent(headerView, headerView.getServiceDetailsHeader(), false)
                setSelectedParking(viewState.details)
                val lat = viewState.details.location.latitude
                val lng = viewState.details.location.longitude
                val coordinates = listOf(Coordinates(lat, lng))
                // Centers on the chosen parking at zoom 15.
                animateToPoints(coordinates, 15.0)
            }

            is ParkingMapViewState.ShowLocationOnSearchDetails -> {
                binding.tvAddress.text = viewState.mapSearchItem.address
                // A null or empty locality hides the city line instead of showing blank text.
                if (viewState.mapSearchItem.local.isNullOrEmpty()) {
                    binding.tvCity.setVisibilityState(false)
                } else {
                    binding.tvCity.setVisibilityState(true)
                    binding.tvCity.text = viewState.mapSearchItem.local
                }
            }

            is ParkingMapViewState.ShowGpsDialogError -> {
                if (!isNavigationSuppressed()) {
                    VVDialogUtils.GPS.showGpsDisabledDialog(this)
                }
            }

            is ParkingMapViewState.StartGpsActivity -> {
                // Shows the same GPS-disabled dialog as ShowGpsDialogError.
                if (!isNavigationSuppressed()) {
                    VVDialogUtils.GPS.showGpsDisabledDialog(this)
                }
            }

            is ParkingMapViewState.ShowLocationPermissionsNeededError -> {
                if (!isNavigationSuppressed()) {
                    VVDialogUtils.GPS.showLocationPermissionDialog(this)
                }
            }

            is ParkingMapViewState.InitLocationComponent -> tryInitLocationComponent()

            is ParkingMapViewState.MapReloadStyle -> {
                // Marks the style as not loaded.
                setStyleLoaded(false)
            }

            else -> Unit
        }
    }

    /**
     * A null argument clears the stored selection.
     */
    private fun setSelectedParking(value: ParkingLocationDetails?) {
        selectedParkingDetails = value?.let {
            ParkingDetails(it.securityKey, it.parkingServiceNumber, it.parkingName.toString())
        }
    }

    override fun onRoutesRequested(startModel: RoutesFragmentsStartModel) {
        RouteActivity.start(this, startModel)
    }

    /**
     * Only the first marker is used. If it is a cluster, the camera zooms two levels past the
     * current zoom on the cluster center, for example from 13 to 15. Otherwise that marker is
     * selected, and an empty list does nothing.
     */
    override fun showMarkers(features: List<Marker>) {
        val cluster = features.firstOrNull()?.cluster
        if (cluster != null) {
            val coordinates = listOf(Coordinates(cluster.lat, cluster.lng))
            val zoom = binding.vvMapView.mapboxMap?.cameraState?.zoom?.plus(2)
            animateToPoints(coordinates, zoom)
        } else {
            val feature = features.firstOrNull()
            if (feature != null) {
                selectMarker(feature)
            }
        }
    }

    /**
     * The flag is set and pins hidden before the click is emitted; the emission waits 250 ms on
     * the main thread.
     */
    private fun selectMarker(marker: Marker) {
        markerSelected = true
        refreshParkingMarkers(false)
        binding.vvMapView.resetState()
        Handler(Looper.getMainLooper()).postDelayed({
            markerClickSubject.onNext(marker)
        }, 250)
    }

    /**
     * Centers the camera on the first usable fix and then stops acting, since it clears both
     * flags.
     */
    private val locationEngineCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            // Results are ignored while the fragment is not visible.
            if (!isVisible) return
            vvMapView.getLastLocation(this)
            if (isCenterOnLocation && isLocationReady) {
                // A result without a location re-initialises the location component instead of
                // moving the camera.
                if (result?.lastLocation == null) initMapLocationComponent()
                result?.lastLocation?.let { location ->
                    centerCameraOn(
                        lat = location.latitude,
                        lng = location.longitude,
                        zoom = 18.0,
                        animate = true,
                        afterZoom = {
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Runs 500 ms after the zoom to 18 ends, so the center query sees
                                // the final camera.
                                queryParkingFeatures()
                                refreshParkingMarkers(true)
                            }, 500)
                        }
                    )
                    // Shows the state pin at the new position.
                    onLocationChanged(location.latitude, location.longitude)
                    // Clearing both flags keeps later results from moving the camera again.
                    setCenterOnLocation(false)
                    setLocationReady(false)
                }
            }
        }

        override fun onFailure(exception: Exception) {
        }
    }

    override fun onMapFullyLoaded() {
        // Once the map has loaded, the button panel is shown, the general filter button hidden and
        // the parks filter button shown.
        binding.let {
            binding.cvMapButtons.setVisibilityState(true)
            binding.mapFilterButton.setVisibilityState(false)
            binding.mapFilterParksButton.setVisibilityState(true)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mapGoToLocationButton -> goToMyCurrentPosition(18.0)
            R.id.mapFilterParksButton -> toggleParkingFilter()
            // Closing the map goes through the activity's back handling.
            R.id.closeMapPageButton -> activity?.onBackPressed()
            R.id.cardViewSearchParking -> openSearch()
        }
    }

    override fun createServiceFilters(): MapServicesFilters {
        // With no type set, the filter list is empty.
        val types = parkingTypeFilter?.let { listOf(it) } ?: emptyList()
        return MapServicesFilters(types)
    }

    /**
     * Also called from onMoveEnd, so it runs after every pan.
     */
    override fun onLocationDisabled() {
        if (!markerSelected) refreshParkingMarkers(true)
        queryParkingFeatures()
        emitCameraCoordinates()
    }

    /**
     * The camera center, not the device location, is sent to the debounced reverse-geocoding
     * stream.
     */
    private fun emitCameraCoordinates() {
        binding.vvMapView.mapboxMap?.let { mapboxMap ->
            val currentLocation = mapboxMap.cameraState?.cameraCenterLocation()
            currentLocation?.let { coordinatesSubject.onNext(Coordinates(it.latitude, it.longitude)) }
        }
    }

    /**
     * Listeners are attached before refreshParkingMarkers, which needs a camera zoom. The GeoJSON
     * request comes last and carries false with the cached data, which is null on a first load.
     */
    override fun setOnMapReadyListener() {
        binding.vvMapView.setOnMultiServicesServiceMarkerClickListener(this)
        binding.vvMapView.uiSettings.isRotateEnabled = false
        binding.vvMapView.addOnMoveListener(this)
        binding.vvMapView.mapboxMap?.addOnMapIdleListener(this)
        setParkingTypeLayersVisible(false)
        refreshParkingMarkers(true)
        geoJsonSubject.onNext(Pair(false, geoJsonData))
    }

    private fun toggleParkingFilter() {
        parksFilterActive = !parksFilterActive
        if (parksFilterActive) {
            binding.mapFilterParksButton.setImageResource(R.drawable.ic_parking_filter_active)
        } else {
            binding.mapFilterParksButton.setImageResource(R.drawable.ic_parking_filter_inactive)
        }
        // A first tap sets parksFilterActive to false and sends true with the cached data.
        geoJsonSubject.onNext(Pair(!parksFilterActive, geoJsonData))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, even other request codes, so any pending center-on-location step
        // is cancelled.
        setLocationReady(false)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // A missing or non-parcelable extra ends handling here.
            val result: Parcelable = data?.getParcelableExtra("EXTRA_ITEM_CLICKED")
                ?: return
            when (result) {
                is MapSearchItem -> {
                    // An open panel is closed first so the center can be re-read.
                    if (binding.mapBottomSheet.isOpen()) {
                        binding.mapBottomSheet.close()
                        queryParkingFeatures()
                    }
                    // Moves to the searched place at zoom 15, then re-reads the center 500 ms
                    // after the zoom; address and city are set right away.
                    centerCameraOn(
                        lat = result.latitude,
                        lng = result.longitude,
                        zoom = 15.0,
                        afterZoom = {
                            Handler(Looper.getMainLooper()).postDelayed({
                                queryParkingFeatures()
                                refreshParkingMarkers(true)
                            }, 500)
                        }
                    )
                    binding.tvAddress.text = result.address
                    binding.tvCity.text = result.local
                }

                is LatLng -> {
                    if (binding.mapBottomSheet.isOpen()) {
                        binding.mapBottomSheet.close()
                        queryParkingFeatures()
                    }
                    centerCameraOn(
                        lat = result.latitude,
                        lng = result.longitude,
                        zoom = 15.0,
                        afterZoom = {
                            Handler(Looper.getMainLooper()).postDelayed({
                                // A plain position also looks up markers there and passes them to
                                // showMarkers, which may zoom into a cluster or select a marker.
                                binding.vvMapView.getMarkersBy(position = result, callback = { features ->
                                    features?.let { showMarkers(it) }
                                })
                                queryParkingFeatures()
                                refreshParkingMarkers(true)
                            }, 500)
                        }
                    )
                }
            }
        }
    }

    /**
     * Ids of style layers whose visibility setParkingTypeLayersVisible toggles.
     */
    companion object {
        private const val OFF_PARKING_LOT_LAYER_1A = "OffStreetParkingTypeId1a"
        private const val OFF_PARKING_LOT_LAYER_1B = "OffStreetParkingTypeId1b"
    }
}
