/*
 * A landscape map screen that shows services of the single service type named in its start
 * arguments, and lets the user open and favourite traffic cameras and electric charging points
 * from it. User gestures become events on PublishSubjects, and the presenter reads them through
 * the intent methods; the presenter answers with view states, which render turns into bottom
 * sheets, dialogs, overlays and camera moves. A marker tap is handled after a delay: it draws a
 * single highlight annotation and dims the unclustered layer. It then either emits a click event
 * or gathers the cameras in view to request a refresh. An empty marker list clears the highlight
 * and restores the layer.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.fragments.traffic_cameras_map

import addservicemap.AddServiceMapView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import cameraintents.RefreshCameras
import cameraintents.TrafficCameraFavoriteStatus
import cameralist.TrafficCameraItemView
import camerasheet.TrafficCameraBottomSheetView
import com.mapbox.common.toValue
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import databinding.FragmentAddServiceMapBinding
import echargingfavorites.EChargingFavoritesRequest
import echargingintents.EChargingFavoriteStatus
import echargingsheet.EChargingBottomSheetView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import mapmarkers.MultiServicesMarkerClickListener
import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.echarging.linkbeyond.models.EChargingMarker
import pt.talrezo.echarging.ui.map.custom_views.BottomSheetHeaderView
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.favorite_services.models.ServiceFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCamera
import pt.raldalix.vvmultiservices.ui.map.model.MapServicesFilters
import pt.raldalix.vvmultiservices.ui.no_session_overlay.activity.NoSessionOverlayActivity
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

/**
 * Besides the presenter's view contract, it implements the marker click listener, the camera item
 * and camera sheet listeners and the sheet header listener, so the map and the sheets it builds
 * call straight back into it.
 */
@Suppress("TooManyFunctions")
internal class AddServiceMapFragment :
    BaseMapFragment<AddServiceMapView, AddServiceMapPresenter, AddServiceMapViewState>(),
    AddServiceMapView,
    MultiServicesMarkerClickListener,
    TrafficCameraItemView.TrafficCameraFavoriteListener,
    TrafficCameraBottomSheetView.TrafficCameraSheetListener,
    BottomSheetHeaderView.Listener {

    /**
     * Set in onCreate from the start model: serviceTitle takes toolbarColorValue and
     * serviceSubtitle takes toolbarGradientColor, and getToolbarColor passes both on as the two
     * gradient colours.
     */
    private var serviceTitle: String? = null
    private var serviceSubtitle: String? = null
    /**
     * Service type id from the start model; when present it must be a decimal integer string,
     * because createServiceFilters calls toInt on it.
     */
    private var serviceId: String? = null
    /**
     * Created on the first showCameraMarker call and then reused, so each later call can delete
     * the previous highlight before drawing a new one.
     */
    private var annotationManager: PointAnnotationManager? = null

    /**
     * Null when there are no arguments or no model under the key; getTitle and the explanation
     * text then fall back to empty strings.
     */
    private val startModel by lazy {
        arguments?.getParcelable<ServiceFragmentsStartModel>(EXTRA_START_MODEL)
    }

    private val gpsSubject = PublishSubject.create<Unit>()

    /**
     * Each subject backs one intent method. A PublishSubject only delivers to observers subscribed
     * at the moment of emission, so events sent before the presenter subscribes are dropped.
     */
    private val refreshCamerasSubject = PublishSubject.create<RefreshCameras>()
    private val cameraMarkerClickSubject = PublishSubject.create<Marker>()
    private val cameraFavoriteSubject = PublishSubject.create<TrafficCameraFavoriteStatus>()
    private val mapReadySubject = PublishSubject.create<Unit>()
    private val retrySubject = PublishSubject.create<Unit>()
    private val chargingMarkerClickSubject = PublishSubject.create<Marker>()
    private val chargingFavoriteSubject = PublishSubject.create<EChargingFavoriteStatus>()
    private val overlayDismissSubject = PublishSubject.create<Unit>()

    /**
     * Casts the base class binding on every access rather than caching it.
     */
    private val viewBinding: FragmentAddServiceMapBinding
        get() = binding as FragmentAddServiceMapBinding

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    /**
     * Delivers a result bundle flagging a widget refresh for traffic cameras each time the view is
     * created.
     */
    override fun onViewCreatedHook() {
        deliverResult(
            Bundle().apply {
                putBoolean(EXTRA_UPDATE_WIDGET_TRAFFIC_CAMERAS, true)
            }
        )
    }

    override fun isLandscapeOnly(): Boolean = true

    override fun hasToolbar(): Boolean = false

    override fun usesCustomBack(): Boolean = true

    /**
     * Both colours are empty strings when onCreate found no start model.
     */
    override fun getToolbarColor(): VVColor.Toolbar =
        VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(
            serviceTitle.orEmpty(),
            serviceSubtitle.orEmpty()
        )

    override fun getTitle() = startModel?.title.orEmpty()

    override fun canUseLocation(): Boolean = true

    override fun onRoutesRequested(startModel: RoutesFragmentsStartModel) {
        // ignore
    }

    /**
     * GPS changes are merged into the base class state stream as plain ticks; the enabled flag
     * itself is not forwarded.
     */
    override fun getUserActions(): Observable<Unit> = Observable.merge(
        createStateObservable(),
        gpsSubject
    )

    override fun cameraFavoriteIntent(): Observable<TrafficCameraFavoriteStatus> = cameraFavoriteSubject

    override fun overlayDismissIntent(): Observable<Unit> = overlayDismissSubject

    override fun chargingFavoriteIntent(): Observable<EChargingFavoriteStatus> = chargingFavoriteSubject

    override fun mapReadyIntent(): Observable<Unit> = mapReadySubject

    override fun refreshCamerasIntent(): Observable<RefreshCameras> = refreshCamerasSubject

    override fun retryIntent(): Observable<Unit> = retrySubject

    override fun cameraMarkerClickIntent(): Observable<Marker> = cameraMarkerClickSubject

    override fun chargingMarkerClickIntent(): Observable<Marker> = chargingMarkerClickSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same argument as startModel; if it is absent, the three fields stay null.
        arguments?.getParcelable<ServiceFragmentsStartModel>(EXTRA_START_MODEL)?.let {
            serviceTitle = it.toolbarColorValue.orEmpty()
            serviceSubtitle = it.toolbarGradientColor.orEmpty()
            serviceId = it.serviceTypeId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Location display stays off here; LocationReady later calls tryInitLocationComponent.
        viewBinding.mapView.setLocationEnabled(false)
        // The explanation text comes from the model's toolbarColor field and stays visible until
        // the first non-empty marker list hides it.
        viewBinding.tvExplanation.text = startModel?.toolbarColor.orEmpty()
        viewBinding.tvExplanation.show()
    }

    override fun onGpsStateChanged(enabled: Boolean) {
        gpsSubject.onNext(Unit)
    }

    /**
     * The click listener and rotation lock are set before the ready event, so the map is
     * configured by the time the presenter reacts to readiness.
     */
    override fun onMapReady2() {
        viewBinding.mapView.setOnMultiServicesServiceMarkerClickListener(this)
        viewBinding.mapView.uiSettings.isRotateEnabled = false
        mapReadySubject.onNext(Unit)
    }

    /**
     * Maps each view state to UI work. Most branches that open dialogs, overlays or sheets first
     * check isInactive so they do not touch a fragment that is no longer active.
     */
    override fun render(viewState: AddServiceMapViewState) {
        when (viewState) {
            is AddServiceMapViewState.StyleLoading -> setStyleLoaded(false)

            is AddServiceMapViewState.Idle -> Unit

            is AddServiceMapViewState.GeoJsonSource -> setGeoJsonSource(
                viewState.sourceIds,
                viewState.features,
                viewState.callback
            )
            is AddServiceMapViewState.Reset,
            is AddServiceMapViewState.ErrorWithLogin -> Unit // no op

            is AddServiceMapViewState.SessionRequired -> {
                // Unchecks the favourite on the camera sheet before opening the login overlay. If
                // the sheet content is not a camera sheet, the safe cast yields null and only the
                // overlay opens.
                if (!isInactive()) {
                    viewBinding.mapBottomSheet.binding.multiStateView
                        .getViewForState(MultiStateView.ViewState.CONTENT)
                        .let { it as? TrafficCameraBottomSheetView }
                        ?.uncheckFavorite()
                    openNoSessionOverlay()
                }
            }

            is AddServiceMapViewState.LocationReady -> tryInitLocationComponent()

            is AddServiceMapViewState.GpsPermissionRefused,
            is AddServiceMapViewState.LocationPermissionDenied -> {
                if (!isInactive()) {
                    VVDialogUtils.GPS.showPermissionRefusedDialog(this)
                }
            }

            is AddServiceMapViewState.GpsDisabled -> {
                if (!isInactive()) {
                    VVDialogUtils.GPS.showEnableGpsDialog(this)
                }
            }

            is AddServiceMapViewState.Silent,
            is AddServiceMapViewState.NoOp -> Unit

            is AddServiceMapViewState.ErrorMessage -> handleErrorOrLogin(viewState.error)

            is AddServiceMapViewState.Initial,
            is AddServiceMapViewState.Unknown -> Unit // do nothing

            is AddServiceMapViewState.ShowCameraSheet -> {
                if (!isInactive()) {
                    // The sheet is built after a 1000 ms delay. The task and the title step
                    // re-check isInactive because the fragment can become inactive during the wait.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isInactive()) return@postDelayed
                        // Builds a fresh sheet each time. It registers the fragment both as sheet
                        // listener and as the favourite listener passed to bind, and replaces the
                        // sheet content with it.
                        TrafficCameraBottomSheetView(requireContext()).apply {
                            setListener(this@AddServiceMapFragment)
                            bind(
                                trafficCamera = viewState.data.camera,
                                listener = this@AddServiceMapFragment
                            )
                            viewBinding.mapBottomSheet.showContent(this)
                            // A null or empty title is skipped, so the new sheet keeps its default
                            // title.
                            viewState.data.title
                                .takeIf { !it.isNullOrEmpty() }
                                ?.let { title ->
                                    if (!isInactive()) {
                                        setTitle(title)
                                    }
                                }
                        }
                    }, 1000)
                }
            }

            is AddServiceMapViewState.LoadingSheet -> {
                // The sheet starts expanding first; the loading state is shown 200 ms later.
                viewBinding.mapBottomSheet.expandDelayed()

                Handler(Looper.getMainLooper()).postDelayed({
                    viewBinding.mapBottomSheet.showLoading()
                }, 200)
            }

            is AddServiceMapViewState.CameraCountUpdate -> {
                // Dialogs are hidden even when the fragment is inactive. The count is only written
                // when the sheet content is a camera sheet.
                hideDialogs()
                if (!isInactive()) {
                    viewState.count.let { count ->
                        viewBinding.mapBottomSheet.binding.multiStateView
                            .getViewForState(MultiStateView.ViewState.CONTENT)
                            .let { it as? TrafficCameraBottomSheetView }
                            ?.setCount(count.toString())
                    }

                    if (viewState.showWarning) {
                        // Confirming the warning dialog emits a retry event to the presenter.
                        VVDialogUtils.showCameraWarningDialog(requireActivity()) {
                            retrySubject.onNext(Unit)
                        }
                    }
                }
            }

            is AddServiceMapViewState.FailureNotice -> {
                // FailureNotice and EChargingError are handled the same way.
                hideDialogs()
                if (!isInactive()) {
                    handleErrorOrLogin(viewState.error)
                }
            }

            is AddServiceMapViewState.EChargingError -> {
                hideDialogs()
                if (!isInactive()) {
                    handleErrorOrLogin(viewState.error)
                }
            }

            is AddServiceMapViewState.SessionExpired -> {
                if (!isInactive()) {
                    // Only a logged-out user gets the favourite reverted and the login overlay.
                    if (!viewState.isLoggedIn) {
                        viewBinding.mapBottomSheet.binding.multiStateView
                            .getViewForState(MultiStateView.ViewState.CONTENT)
                            .let { it as? TrafficCameraBottomSheetView }
                            ?.uncheckFavorite()
                        openNoSessionOverlay()
                    }
                }
            }

            is AddServiceMapViewState.EChargingHidden -> {
                if (!isInactive()) {
                    // When isVisible is false, the charging sheet's loading indicator is stopped
                    // before the login overlay opens.
                    if (!viewState.isVisible) {
                        viewBinding.mapBottomSheet.binding.multiStateView
                            .getViewForState(MultiStateView.ViewState.CONTENT)
                            .let { it as? EChargingBottomSheetView }
                            ?.hideLoading()
                        openNoSessionOverlay()
                    }
                }
            }

            is AddServiceMapViewState.EChargingWarning -> {
                hideDialogs()
                if (!isInactive()) {
                    // The dialog needs both showDialog and isBlocking. Dismissing it emits an
                    // overlay-dismiss event.
                    if (viewState.showDialog && viewState.isBlocking) {
                        VVDialogUtils.showEchargingWarningDialog(requireActivity()) {
                            overlayDismissSubject.onNext(Unit)
                        }
                    }
                }
            }

            is AddServiceMapViewState.EChargingDetails -> {
                if (!isInactive()) {
                    // The header is passed as a sticky view and scrolling is turned off. The
                    // fragment is registered as header listener, and the title falls back to an
                    // empty string.
                    EChargingBottomSheetView(requireContext()).apply {
                        setHeaderListener(this@AddServiceMapFragment)
                        setTitle(viewState.card.title ?: "")
                        bind(viewState.cards, viewState.card, false)
                        viewBinding.mapBottomSheet.showContent(
                            view = this,
                            stickyView = serviceDetailsHeader,
                            scrollable = false
                        )
                        // Centres the charging point at the current zoom. The top padding is the
                        // search view's bottom edge and the bottom padding is the sheet height, so
                        // the point lands in the visible band between them. This throws if
                        // mapboxMap is null.
                        moveCameraTo(
                            listOf(Coordinates(viewState.coordinates.lat, viewState.coordinates.lng)),
                            topPadding = viewBinding.mapView.vvSearchView.bottom.toDouble(),
                            bottomPadding = viewBinding.mapBottomSheet.height.toDouble(),
                            zoom = viewBinding.mapView.mapboxMap!!.cameraState.zoom
                        )
                    }
                }
            }

            is AddServiceMapViewState.ScheduleEnabled,
            is AddServiceMapViewState.ScheduleEnableRequested -> {
                // Both schedule states lead to the same scheduleEnable call.
                if (!isInactive()) {
                    scheduleEnable()
                }
            }

            is AddServiceMapViewState.ErrorNotice -> handleErrorOrLogin(viewState.error)

            is AddServiceMapViewState.CollapseSheet -> {
                // Shows the loading state first, then starts the delayed expand.
                viewBinding.mapBottomSheet.showLoading()
                viewBinding.mapBottomSheet.expandDelayed()
            }

            is AddServiceMapViewState.DelayedMarkerTap -> handleDelayedMarker(viewState.marker, viewState.serviceType)
        }
    }

    private fun openNoSessionOverlay() {
        NoSessionOverlayActivity.launch(requireContext())
    }

    override fun showMarkers(marker: List<Marker>) {
        // Dismisses the sheet, removes the highlight annotation and resets the layer opacity to 1,
        // undoing the 0.4 set by showCameraMarker.
        if (marker.isEmpty()) {
            viewBinding.mapBottomSheet.dismiss()
            annotationManager?.deleteAll()
            setMarkersOpacity(1f)
        } else {
            hideExplanation()
            // Only the first marker is examined. A cluster zooms in two levels on its centre (for
            // example zoom 10 goes to 12); a non-cluster marker is emitted as a charging marker
            // click.
            marker.firstOrNull()?.let { singleMarker ->
                singleMarker.cluster?.let {
                    moveCameraTo(
                        listOf(Coordinates(it.lat, it.lng)),
                        topPadding = viewBinding.mapView.vvSearchView.bottom.toDouble(),
                        zoom = viewBinding.mapView.mapboxMap!!.cameraState.zoom + 2
                    )
                } ?: chargingMarkerClickSubject.onNext(singleMarker)
            }
        }
    }

    /**
     * After 250 ms, highlights the marker at its eChargingMarkerInfo location for both service
     * types, with the charging icon only for electric charging. Electric charging markers are then
     * emitted on cameraMarkerClickSubject; other markers go through handleCameraMarker.
     */
    private fun handleDelayedMarker(marker: Marker, serviceType: ServiceTypeEnum) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                showCameraMarker(
                    marker.eChargingMarkerInfo.location.lat,
                    marker.eChargingMarkerInfo.location.lng,
                    show = serviceType.isElectricCharging()
                )
                if (serviceType.isElectricCharging()) {
                    cameraMarkerClickSubject.onNext(marker)
                } else {
                    handleCameraMarker(marker)
                }
            },
            250
        )
    }

    private fun setMarkersOpacity(opacity: Float) {
        // Safe calls make this a no-op while the map or its style is not loaded.
        vvMapView.mapboxMap?.style?.setStyleLayerProperty(
            "unclustered-points",
            "icon-opacity",
            opacity.toValue()
        )
    }

    private fun handleCameraMarker(marker: Marker) {
        // Queries the markers in the current bounds for the tapped marker's service type and emits
        // every returned id with the tapped id as the selection. The non-null assertions throw if
        // the type id or any returned serviceId is null.
        queryMarkersInBounds(listOf(marker.serviceTypeId!!)) {
            refreshCamerasSubject.onNext(
                RefreshCameras(
                    ids = it.map { cameraInfo -> cameraInfo.serviceId!! },
                    selectedId = marker.serviceId.toString(),
                    serviceTypeId = marker.serviceTypeId
                )
            )
        }
    }

    private fun hideExplanation() {
        // Animates only while visible, so repeated calls do not restart the animation on a view
        // that is already hidden.
        if (viewBinding.tvExplanation.visibility == View.VISIBLE) {
            hideWithAnimation(viewBinding.tvExplanation)
        }
    }

    private fun hideWithAnimation(view: View) {
        // Slides the view up by its own height. A view not yet laid out has height 0, so it does
        // not move but still becomes GONE when the animation ends.
        val hideAnimation = TranslateAnimation(
            0f, // fromXDelta
            0f, // toXDelta
            0f, // fromYDelta
            -view.height.toFloat() // toYDelta
        )
        hideAnimation.apply {
            duration = 250
            // fillAfter holds the end position until the listener sets the view to GONE.
            fillAfter = true
            setAnimationListener(HideAnimationEndListener(view))
        }
        view.startAnimation(hideAnimation)
    }

    override fun centerOnCoordinates(coordinates: Coordinates?) {
        // Null coordinates are ignored. The current zoom is kept and the sheet height is used as
        // bottom padding.
        coordinates?.let {
            moveCameraTo(
                listOf(it),
                bottomPadding = viewBinding.mapBottomSheet.height.toDouble(),
                zoom = viewBinding.mapView.mapboxMap!!.cameraState.zoom
            )
        }
    }

    /**
     * For example, serviceId "7" gives filterIds [7]; a null serviceId gives an empty list.
     */
    override fun createServiceFilters(): MapServicesFilters = MapServicesFilters(
        filterIds = serviceId?.toInt()?.let { listOf(it) } ?: emptyList()
    )

    /**
     * Only the end callback acts: it sets the animated view to GONE.
     */
    class HideAnimationEndListener(private val view: View) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // Not needed for GONE
        }

        override fun onAnimationEnd(animation: Animation?) {
            view.gone()
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // Not needed for GONE
        }
    }

    override fun onCameraFavoriteToggled(camera: TrafficCamera) {
        // Requests the opposite of the camera's current state; for example, isFavourite true sends
        // false.
        cameraFavoriteSubject.onNext(TrafficCameraFavoriteStatus(camera.id, !camera.isFavourite))
    }

    override fun onFavoriteChanged(
        lat: Double,
        lng: Double,
        markersList: List<EChargingMarker>,
        favorite: Boolean
    ) {
        // Each charging marker is reduced to its linkLocationId and publisherId. Unlike the camera
        // toggle, the favourite flag is forwarded as given, not inverted.
        chargingFavoriteSubject.onNext(
            EChargingFavoriteStatus(
                markersList.map {
                    EChargingFavoritesRequest.EChargingMarkerSummary(
                        it.linkLocationId,
                        it.publisherId
                    )
                },
                favorite,
                lat,
                lng
            )
        )
    }

    override fun onCardsChanged(cardsList: List<EChargingCard>) {
        // no op
    }

    override fun onChargeRequested(cardsList: List<EChargingCard>) {
        // no op
    }

    /**
     * Deletes all existing annotations first, so at most one highlight is on screen. show=true
     * uses the charging icon and false the camera icon, both at size 0.8. Point.fromLngLat takes
     * longitude first.
     */
    override fun showCameraMarker(latitude: Double, longitude: Double, show: Boolean) {
        if (annotationManager == null) {
            annotationManager = vvMapView.mapView.annotations.createPointAnnotationManager()
        }

        annotationManager?.deleteAll()

        if (show) {
            annotationManager?.create(
                PointAnnotationOptions()
                    .withPoint(Point.fromLngLat(longitude, latitude))
                    .withIconImage("via_verde_electric")
                    .withIconSize(0.8)
            )
        } else {
            annotationManager?.create(
                PointAnnotationOptions()
                    .withPoint(Point.fromLngLat(longitude, latitude))
                    .withIconImage("camaras_de_transito")
                    .withIconSize(0.8)
            )
        }
        // Dims the unclustered points to 0.4; showMarkers restores 1 when it receives an empty
        // list.
        setMarkersOpacity(0.4f)
    }

    companion object {
        /**
         * Bundle key under which the start model is read in onCreate and by startModel.
         */
        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"
        /**
         * Flag key written by onViewCreatedHook into the delivered result.
         */
        private const val EXTRA_UPDATE_WIDGET_TRAFFIC_CAMERAS = "EXTRA_UPDATE_WIDGET_TRAFFIC_CAMERAS"
    }
}
