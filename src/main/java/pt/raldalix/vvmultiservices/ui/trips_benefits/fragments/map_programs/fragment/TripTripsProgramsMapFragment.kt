/*
 * Shows a set of points of interest on a Mapbox map in landscape and lets the user tap one to see
 * its details in a bottom sheet. The POI list from the EXTRA_START_MODEL argument becomes GeoJSON
 * point features that carry latitude, longitude and name. Tapped features turn back into
 * TripTipProgramMarker objects. Marker taps, taps on empty map and refresh requests are exposed as
 * event streams. renderState applies each MapProgramsViewState it receives: it shows or updates
 * POI details, reports distance errors and messages, shows permission or GPS dialogs, and starts
 * the location component.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.fragment

import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import contract.ScheduleVehicleInspectionView
import tripmarkers.TripTipProgramMarker
import poidetail.PoiDetailView
import io.reactivex.rxjava3.subjects.PublishSubject
import maps.MarkerClickSource
import maps.navigateToLocation
import markerclick.MultiServicesMarkerClickListener
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules.ServiceHeaderView
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.model.POIModel
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

class TripTripsProgramsMapFragment :
    BaseMapFragment<ScheduleVehicleInspectionView, MapProgramsPresenter, MapProgramsViewState>(),
    ScheduleVehicleInspectionView, MultiServicesMarkerClickListener, View.OnClickListener,
    MarkerClickSource<TripTipProgramMarker>, ServiceHeaderView.HeaderListener {

    private val refreshSubject: rj.a_2<Unit> = rj.a_2.Q0()
    /**
     * Backs markerClicks; onFeaturesSelected emits the first selected marker here.
     */
    private val markerClickSubject = PublishSubject.create<TripTipProgramMarker>()
    /**
     * Backs noFeatureEvents; onFeaturesSelected emits here when a tap selects nothing.
     */
    private val noFeatureSubject = PublishSubject.create<Unit>()

    /**
     * Resolved on first use, so arguments must already be set. It throws if they or the array are
     * missing, and each element is cast to POIModel.
     */
    private val poiModelList: List<POIModel> by lazy { requireArguments().getParcelableArray("EXTRA_START_MODEL")!!.map { it as POIModel } }

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    /**
     * Falls back to an empty title when the argument is absent.
     */
    override fun getTitle(): String = arguments?.getString("EXTRA_TITLE").orEmpty()

    override fun canUseLocation(): Boolean = true

    override fun onFullyLoaded() {
        showButtons(locationAvailable = true)
    }

    override fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.TRANSPARENT_GREEN

    override fun isLandscapeOnly(): Boolean = true

    override fun onNavigateToLocation(latitude: Double, longitude: Double, title: String) {
        navigateToLocation(latitude, longitude, title)
    }

    /**
     * Returns the base style URI unchanged. If the map already has a style, it also adds one point
     * per POI. Point.fromLngLat takes longitude first. The three properties set here are the ones
     * isValidFeature requires and convertFeatureToMarker reads.
     */
    override val styleUri: String
        get() {
            val res = super.styleUri
            val mapboxMap = binding.map.mapboxMap

            mapboxMap?.style?.let {
                addFeaturesListToStyle(it, poiModelList.map { model ->
                    Feature.fromGeometry(Point.fromLngLat(model.coordinates.longitude, model.coordinates.latitude))
                        .apply {
                            addNumberProperty("latitude", model.coordinates.latitude)
                            addNumberProperty("longitude", model.coordinates.longitude)
                            addStringProperty("name", model.name)
                        }
                })
            }

            return res
        }

    /**
     * Starts false; it is changed only through setLocationReady and read by isLocationReady.
     */
    private var locationEnabled = false

    override fun isLocationReady(): Boolean = locationEnabled

    override fun setLocationReady(ready: Boolean) {
        this.locationEnabled = ready
    }

    /**
     * Registers this fragment as both marker click listeners, turns off rotation and fits the
     * camera around every POI coordinate.
     */
    override fun onMapReady() {
        binding.map.setMarkerClickListeners(this, this)
        binding.map.uiSettings.isRotateEnabled = false
        fitCoordinatesInView(poiModelList.map { it.coordinates })
    }

    /**
     * Accepts only features that have all three properties written in styleUri.
     */
    override fun isValidFeature(feature: JsonObject): Boolean =
        feature.has("latitude") && feature.has("longitude") && feature.has("name")

    override fun onRefresh(notification: Boolean) {
        refreshSubject.d(Unit)
    }

    override val refreshEvents: wi.o_2<Unit>
        get() = refreshSubject

    override val markerClicks: wi.o_2<TripTipProgramMarker>
        get() = markerClickSubject

    override val noFeatureEvents: wi.o_2<Unit>
        get() = noFeatureSubject

    override fun onRoutesRequested(startModelRoutes: RoutesFragmentsStartModel) {
        navigate(MapProgramsFragmentDirections.nextAction(startModelRoutes))
    }

    /**
     * When several features are hit, only the first is emitted.
     */
    override fun onFeaturesSelected(features: List<TripTipProgramMarker>) {
        if (features.isNotEmpty()) {
            markerClickSubject.onNext(features.first())
        } else {
            noFeatureSubject.onNext(Unit)
        }
    }

    /**
     * Missing properties fall back to 0.0 for each coordinate and to an empty name.
     */
    override fun convertFeatureToMarker(feature: Feature): TripTipProgramMarker {
        return TripTipProgramMarker(
            coordinates = Coordinates(
                feature.properties()?.get("latitude")?.asDouble ?: 0.0,
                feature.properties()?.get("longitude")?.asDouble ?: 0.0
            ),
            feature.properties()?.get("name")?.asString.orEmpty()
        )
    }

    /**
     * DistanceError and UpdatePoi act only when the bottom sheet's content view is a
     * PoiDetailView; otherwise the as? cast gives null and nothing happens.
     */
    override fun renderState(viewState: MapProgramsViewState) {
        when (viewState) {
            MapProgramsViewState.Idle, MapProgramsViewState.ClearPoi -> {}
            is MapProgramsViewState.ShowPoi -> {
                // ShowPoi builds a new PoiDetailView with true as the second argument, while
                // UpdatePoi reconfigures the existing view with false.
                binding.mapBottomSheet.showContentState(
                    PoiDetailView(requireContext()).apply {
                        configPoiDetail(viewState.poi, true, this@TripTripsProgramsMapFragment)
                    }
                )
            }
            // PermissionRefused and PermissionDenied both show the same dialog, and neither shows
            // it when hasSelectLocationScreen returns true.
            MapProgramsViewState.PermissionRefused -> {
                if (!hasSelectLocationScreen()) {
                    VVDialogUtils.GPS.showPermissionRefusedDialog(this)
                }
            }
            MapProgramsViewState.PermissionDenied -> {
                if (!hasSelectLocationScreen()) {
                    VVDialogUtils.GPS.showPermissionRefusedDialog(this)
                }
            }
            // Same rule as the permission cases: there is no GPS dialog when a select-location
            // screen exists.
            MapProgramsViewState.GpsDisabled -> {
                if (!hasSelectLocationScreen()) {
                    VVDialogUtils.GPS.showEnableGpsDialog(this)
                }
            }
            is MapProgramsViewState.ShowMessage -> {
                showMessage(viewState.message)
            }
            is MapProgramsViewState.DistanceError -> {
                (binding.mapBottomSheet.binding.poiBottomSheetMultiStateView.getView(MultiStateView.ViewState.CONTENT) as? PoiDetailView)?.setErrorOnDistance(
                    mapErrorMessage(
                        viewState.error
                    )
                )
            }
            MapProgramsViewState.InitLocationComponent -> {
                tryInitLocationComponent()
            }
            is MapProgramsViewState.UpdatePoi -> {
                (binding.mapBottomSheet.binding.poiBottomSheetMultiStateView.getView(MultiStateView.ViewState.CONTENT) as? PoiDetailView)?.configPoiDetail(
                    viewState.poi,
                    false,
                    this
                )
            }
        }
    }

    /**
     * Handles only the goToLocation button; clicks from other views are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            binding.goToLocation.id -> {
                centerOnUserLocation()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.goToLocation.setOnClickListener(this)
        // The map's location display starts off here.
        binding.map.setLocationEnabled(false)
    }
}
