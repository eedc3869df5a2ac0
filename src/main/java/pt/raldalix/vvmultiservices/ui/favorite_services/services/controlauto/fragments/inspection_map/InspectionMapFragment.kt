/*
 * Shows inspection centres on a landscape-only map and exposes user and map events as observables
 * on InspectionMapView: GPS changes, marker taps, taps that hit nothing, map readiness and centres
 * still lacking distance. State flows back through renderViewState, which fills or resets the
 * bottom sheet, moves the camera and shows GPS dialogs. onCreate reads the start model for the
 * toolbar colours and the service type id, and createServiceFilters turns that id into the map's
 * service filter.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.inspection_map

import android.os.Bundle
import android.view.View
import inspectionmap.InspectionMapView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import locationdetails.LocationDetailsView
import markerclick.MultiServicesMarkerClickListener
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.inspection_map.bottom_sheet.model.InspectionCenterDetails
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.models.ScheduleVehicleInspectionFragmentStartModel
import pt.raldalix.vvmultiservices.ui.map.model.MapServicesFilters
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

class InspectionMapFragment : BaseMapFragment<InspectionMapView, InspectionMapPresenter, InspectionMapViewState>(), InspectionMapView, MultiServicesMarkerClickListener, LocationDetailsView.Listener {

    /**
     * These are PublishSubjects, so they do not replay; an event emitted before anything
     * subscribes is lost, for example a mapReadySubject emission from onMapReady.
     */
    private val gpsSubject = PublishSubject.create<Unit>()
    private val markerClickSubject = PublishSubject.create<Marker>()
    private val noResultsSubject = PublishSubject.create<Unit>()
    private val mapReadySubject = PublishSubject.create<Unit>()
    private val centerSelectedSubject = PublishSubject.create<InspectionCenterDetails>()
    /**
     * Both colours stay null until onCreate copies them from the start model, so getToolbarColor
     * falls back to empty strings.
     */
    private var startColor: String? = null
    private var endColor: String? = null

    /**
     * This is read lazily from the arguments on first access, and it is null when there are no
     * arguments or no "EXTRA_START_MODEL" entry.
     */
    private val startModel: ScheduleVehicleInspectionFragmentStartModel? by lazy {
        arguments?.getParcelable<ScheduleVehicleInspectionFragmentStartModel>("EXTRA_START_MODEL")
    }

    private var serviceTypeId: String? = null

    /**
     * Merging in gpsSubject means any GPS change also fires the state stream, alongside whatever
     * the base createStateObservable emits.
     */
    override fun observeStates(): Observable<Unit> {
        return Observable.merge(
                createStateObservable(),
                gpsSubject
        )
    }

    override fun observeNoResults(): Observable<Unit> {
        return noResultsSubject
    }

    override fun observeMapReady(): Observable<Unit> {
        return mapReadySubject
    }

    override fun observeCenterSelected(): Observable<InspectionCenterDetails> {
        return centerSelectedSubject
    }

    override fun getToolbarHome() = ToolbarHome.ARROW

    override fun getTitle() = getString(R.string.controlauto_inspection_centers)

    override fun isLandscapeOnly() = true

    override fun getToolbarColor() = VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(startColor
            ?: "", endColor ?: "")

    /**
     * The fragment registers itself as the marker click listener and locks rotation before
     * announcing readiness, so subscribers react to a configured map.
     */
    override fun onMapReady() {
        binding.mapView.setOnMultiServicesServiceMarkerClickListener(this)
        binding.mapView.uiSettings.isRotateEnabled = false
        mapReadySubject.onNext(Unit)
    }

    /**
     * Only the first feature is considered, whether it is a cluster or a marker.
     */
    override fun onFeaturesClicked(features: List<Marker>) {
        when {
            features.isEmpty() -> {
                noResultsSubject.onNext(Unit)
            }
            features[0].cluster != null -> {
                // Clicking a cluster zooms in on it instead of selecting a marker
                features[0].cluster?.let {
                    val coordinates = listOf(Coordinates(it.lat, it.lng))
                    // The search view's bottom edge is used as a top offset so the cluster is not
                    // hidden under it; the zoom steps up by 2, for example from 11 to 13.
                    val offset = binding.mapView.vvSearchView.bottom.toDouble()
                    moveCamera(coordinates,
                            binding.mapView.mapboxMap!!.cameraState.zoom + 2,
                            topOffset = offset
                    )
                }
            }
            else -> {
                markerClickSubject.onNext(features[0])
            }
        }
    }

    override fun observeMarkerClicks(): Observable<Marker> {
        return markerClickSubject
    }

    override fun canUseLocation() = true

    /**
     * The granted value is ignored; every change only emits Unit so the state is evaluated again.
     */
    override fun onGpsChanged(granted: Boolean) {
        gpsSubject.onNext(Unit)
    }

    fun renderViewState(viewState: InspectionMapViewState) {
        when (viewState) {
            is InspectionMapViewState.Details -> {
                binding.mapBottomSheet.apply {
                    val view = LocationDetailsView(requireContext()).apply {
                        setListener(this@InspectionMapFragment)
                        setLocationDetails(viewState.locationDetails)
                    }
                    showContent(view)
                    // The bottom sheet's height becomes the bottom offset so the destination stays
                    // visible above the sheet.
                    moveCamera(
                            listOf(viewState.locationDetails.destiny),
                            bottomOffset = height.toDouble()
                    )
                    // A distance request is emitted only while details lack distance and time, so
                    // a later Details state that carries them does not trigger another request.
                    if (!viewState.locationDetails.hasDistanceAndTime()) {
                        centerSelectedSubject.onNext(viewState.locationDetails)
                    }
                }
            }
            is InspectionMapViewState.PermissionRefused -> {
                // The refusal and enable dialogs appear only while GPS is off, so a state that
                // arrives after GPS was turned on shows nothing.
                if (!isGpsEnabled()) VVDialogUtils.GPS.showPermissionRefusedDialog(this)
            }
            is InspectionMapViewState.GpsDisabled -> {
                if (!isGpsEnabled()) VVDialogUtils.GPS.showPermissionRefusedDialog(this)
            }
            is InspectionMapViewState.EnableGps -> {
                if (!isGpsEnabled()) VVDialogUtils.GPS.showEnableGpsDialog(this)
            }
            is InspectionMapViewState.Refreshing -> {
                (binding.mapBottomSheet.binding.multiStateView.getViewForState(MultiStateView.ViewState.CONTENT)
                        as? LocationDetailsView)?.refresh()
            }
            is InspectionMapViewState.Collapsed -> {
                // The sheet is reset to loading before it hides so that opening it next time does
                // not flash stale details.
                binding.mapBottomSheet.apply {
                    showLoading()
                    hideSheet()
                }
            }
            is InspectionMapViewState.InitLocation -> {
                tryInitLocationComponent()
            }
            is InspectionMapViewState.DistanceError -> {
                // Only when handleErrorOrLogin returns false is the error shown inline on the
                // distance field, and only if the content slot holds a LocationDetailsView.
                if (!handleErrorOrLogin(viewState.error, false)) {
                    (binding.mapBottomSheet.binding.multiStateView.getViewForState(MultiStateView.ViewState.CONTENT)
                            as? LocationDetailsView)?.setErrorOnDistance(viewState.error.mapErrorMessage())
                }
            }
            is InspectionMapViewState.Initial -> {
            }
            is InspectionMapViewState.GeoJson -> {
                setGeoJson(viewState.source, viewState.value)
            }
            is InspectionMapViewState.Error -> {
                handleErrorOrLogin(viewState.error)
            }
            is InspectionMapViewState.Empty -> {
            }
            is InspectionMapViewState.Hidden -> {
            }
        }
    }

    /**
     * The chosen centre travels to the next destination under "EXTRA_SELECTED_INSPECTION_CENTER".
     */
    override fun onInspectionCenterClicked(selectedInspectionCenter: InspectionCenterDetails) {
        val bundle = Bundle().apply {
            putParcelable("EXTRA_SELECTED_INSPECTION_CENTER", selectedInspectionCenter)
        }
        navigateTo(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no start model, the colours and serviceTypeId stay null.
        startModel?.let {
            startColor = it.toolbarColor ?: ""
            endColor = it.toolbarGradientColor ?: ""
            serviceTypeId = it.serviceTypeId

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.zoomEnabled = false
    }

    /**
     * A null id gives an empty filter list, and otherwise the id is parsed as one integer, so "12"
     * gives listOf(12); toInt throws on non-numeric text.
     */
    override fun createServiceFilters(): MapServicesFilters {
        return when (serviceTypeId) {
            null -> MapServicesFilters(listOf())
            else -> MapServicesFilters(listOf(serviceTypeId?.toInt()!!))
        }
    }

    companion object
}
