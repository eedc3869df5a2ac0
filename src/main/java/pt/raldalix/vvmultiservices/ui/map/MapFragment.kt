/*
 * Hosts the map screen. It turns user input into RxJava PublishSubject emissions that the
 * presenter reads through the intent methods; that input covers marker taps, long presses, search
 * and filter results, GPS changes and sheet buttons. It then draws each
 * ScheduleVehicleInspectionViewState it receives in render as bottom-sheet content, camera moves,
 * dialogs or new activities. Filter state is shared between onActivityResult, render, onResume and
 * updateFilterIcon through selectedServiceIds, availableServiceIds, previousServiceIds and
 * filtersChanged. The contextual point goes to the presenter through the contextualCoordinates
 * setter. The shouldRecenter flag decides whether the next map idle snaps back to the user's
 * location. A start model read in onCreate is held until onMapReady or a later view state consumes
 * it.
 */
package pt.raldalix.vvmultiservices.ui.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible

import cameraevents.RefreshCameras
import cameraevents.TrafficCameraFavoriteStatus

import camerasheet.TrafficCameraSheetView

import chargerdetails.ChargerDetailsView

import chargerdialogs.ChargerAvailabilityDialog

import chargingmappers.CardsAvailabilityMapper

import chargingmarkers.EChargingMarkerSummary

import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.StyleLoadedEventData
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.delegates.listeners.OnStyleLoadedListener

import contextual.ContextualCoordinates

import contextualactions.ContextualAction

import echargingevents.EChargingCheckValidUser
import echargingevents.EChargingFavoriteStatus

import estimatedcost.EstimatedCostResult

import favoritecameras.TrafficCameraFavoriteView

import incidents.IncidentsData
import incidents.RefreshIncidents

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.properties.Delegates

import mapclicks.MapLongClickListener
import mapclicks.MultiServicesMarkerClickListener

import mapcontract.MapMvpView

import navigation.deepLinkNavigateTo
import navigation.navigateFromEstimatedCost
import navigation.navigateToNoLoyalty
import navigation.navigateToRoute
import navigation.openNavigation
import navigation.openParkingOptions

import observers.DisposableAwareObserver

import places.SelectedPlace

import pt.talrezo.clientes.R
import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.echarging.linkbeyond.models.EChargingMarker
import pt.talrezo.echarging.linkbeyond.models.EChargingService
import pt.talrezo.echarging.ui.map.custom_views.BottomSheetHeaderView
import pt.talrezo.echarging.ui.map.custom_views.OutletsView
import pt.talrezo.echarging.ui.map.models.EChargingFilters
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.visible
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.domain.repositories.mobility.enums.EChargingStatus
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.ServiceTypeDetailsView
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules.ServiceHeaderView
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.service_activation.ServiceActivationActivity
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.activity.start_charging.StartChargingProcessActivity
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingCardsList
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsOverlayActivity
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsTypes
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCamera
import pt.raldalix.vvmultiservices.ui.map.map_overlay.MapTrafficAlertsOverlayActivity
import pt.raldalix.vvmultiservices.ui.map.model.MapFragmentStartModel
import pt.raldalix.vvmultiservices.ui.map.model.MapServicesFilters
import pt.raldalix.vvmultiservices.ui.map.views.bottom_sheet.BottomSheetContract.MapBottomSheetListener
import pt.raldalix.vvmultiservices.ui.map.views.bottom_sheet.service_contextual.ContextualActionType
import pt.raldalix.vvmultiservices.ui.map.views.bottom_sheet.service_contextual.ServiceContextualBottomSheetView
import pt.raldalix.vvmultiservices.ui.map_filters.activity.MapFiltersActivity
import pt.raldalix.vvmultiservices.ui.no_session_overlay.activity.NoSessionOverlayActivity
import pt.raldalix.vvmultiservices.ui.roadside_assistance.activity.RoadsideAssistanceActivity
import pt.raldalix.vvmultiservices.ui.route.activity.RouteActivity
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.GeocodingActivity
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.model.MapSearchItem
import pt.raldalix.vvmultiservices.ui.search.services.model.ServiceSearchItem
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import radarevents.RefreshRadars

import servicedetails.ServiceDetailsView

import servicelocations.ServiceLocation

import speedcameras.SpeedCameraSheetView

import trafficalerts.TrafficAlertSheetView

/**
 * Acts as the presenter's view and as the listener for every sheet view it creates, since each
 * sheet is handed this@MapFragment. Several listener callbacks below are deliberate no-ops
 * returning Unit.
 */
class MapFragment :
    BaseMapFragment<MapMvpView, MapPresenter, ScheduleVehicleInspectionViewState>(),
    MapMvpView,
    View.OnClickListener,
    MultiServicesMarkerClickListener,
    MapLongClickListener,
    ServiceHeaderView.Listener,
    TrafficCameraFavoriteView.TrafficCameraFavoriteListener,
    TrafficCameraSheetView.TrafficCameraSheetListener,
    SpeedCameraSheetView.Listener,
    TrafficAlertSheetView.Listener,
    ServiceContextualBottomSheetView.Listener,
    ServiceTypeDetailsView.Listener,
    BottomSheetHeaderView.Listener,
    OutletsView.OutletsListener,
    OnStyleLoadedListener {

    /**
     * Read only by getBottomSheetHeight, which reports 0 while this is null.
     */
    private var bottomSheetPresenter: MapBottomSheetListener? = null

    /**
     * Service ids currently shown on the map. It stays null until DefaultServicesLoaded or
     * ServicesFiltersLoaded fills it. A filters result, a search item, a ServiceSearchResult or
     * resetFilters may replace it later, and outgoing uses turn null into an empty list.
     */
    private var selectedServiceIds: List<Int>? = null
    /**
     * Full list of service ids from the last ServicesFiltersLoaded; updateFilterIcon compares its
     * size with the selection.
     */
    private var availableServiceIds: List<Int>? = null
    /**
     * Copy of the selection taken just before a ServiceSearchItem narrows it to one id;
     * resetFilters puts it back. It is written only in that search branch.
     */
    private var previousServiceIds: List<Int>? = null

    /**
     * Incidents from the last MarkersLoaded. emitTrafficAlert forwards its incidents, and
     * TrafficAlertLoaded reads its header and description. Both get nulls before the first markers
     * arrive.
     */
    private var locationsPayload: IncidentsData? = null
    /**
     * Filled by ServiceDetailsLoaded; its name, address and id feed the estimated-cost navigation
     * fallback.
     */
    private var selectedPlace: SelectedPlace? = null

    /**
     * Service type from the start model. onMapReady emits it once and clears it, so a later
     * map-ready does not repeat it.
     */
    private var serviceType: ServiceTypeEnum? = null
    /**
     * Marker from the start model. setExpandedMarker dispatches it and clears it, and
     * PendingMarkerHandled clears it without dispatching.
     */
    private var pendingMarker: Marker? = null
    /**
     * Set when a search narrows the selection; the next onResume emits one refresh and clears it.
     */
    private var refreshPending = false
    /**
     * Once true, ServicesFiltersLoaded stops overwriting the selection with all available ids.
     * Nothing shown sets it back to false.
     */
    private var filtersChanged = false
    /**
     * Holds the last ChargerLoaded isListMode value; startCharging reports it as a string through
     * mobilityEChargingAmplitudeManager.
     */
    private var chargingFlag = false

    /**
     * Created lazily by clearAnnotations or addContextualMarker, then reused; it holds the
     * contextual pin.
     */
    private var annotationManager: PointAnnotationManager? = null
    /**
     * Replaced by ServicesFiltersLoaded and by a filters result. hasActiveFilters reads it to
     * decide the filter icon.
     */
    private var eChargingFilters = EChargingFilters()

    /**
     * Emitted by onGpsStatusChanged and merged with the initial loading stream in gpsIntent.
     */
    private val gpsSubject = rj.a_2.Q0<Unit>()
    /**
     * Each subject below backs one intent method. A PublishSubject delivers only to observers
     * already subscribed, so anything emitted before the presenter binds is dropped.
     */
    private val markerSubject = PublishSubject.create<Marker>()
    private val contextualSubject = PublishSubject.create<ContextualCoordinates>()
    private val initialLoadSubject = PublishSubject.create<Unit>()
    private val refreshSubject = PublishSubject.create<Unit>()
    private val serviceTypeSubject = PublishSubject.create<ServiceTypeEnum>()
    private val serviceIdsSubject = PublishSubject.create<List<Int>>()
    /**
     * Returned by cameraFavoritesDialogIntent; it emits when the first-favorite camera dialog's
     * positive button is pressed.
     */
    private val closeSubject = PublishSubject.create<Unit>()
    /**
     * Returned by chargerFavoritesDialogIntent; it emits when the first-favorite charger dialog's
     * positive button is pressed.
     */
    private val onCoordinatesSelected = PublishSubject.create<Unit>()
    private val refreshCamerasSubject = PublishSubject.create<RefreshCameras>()
    private val favoriteCameraSubject = PublishSubject.create<TrafficCameraFavoriteStatus>()
    private val refreshRadarsSubject = PublishSubject.create<RefreshRadars>()
    private val refreshIncidentsSubject = PublishSubject.create<RefreshIncidents>()
    /**
     * Returned by clusterMarkerClickIntent. onMarkersClick feeds it when the first tapped marker
     * has no cluster.
     */
    private val trafficClickSubject = PublishSubject.create<Marker>()
    /**
     * Returned by eChargingMarkerClickIntent and fed by handleEChargingMarker for E_CHARGING
     * markers.
     */
    private val radarClickSubject = PublishSubject.create<Marker>()
    private val eChargingFavoriteSubject = PublishSubject.create<EChargingFavoriteStatus>()
    private val eChargingValidUserSubject = PublishSubject.create<EChargingCheckValidUser>()

    // Every new non-null value is forwarded to the presenter.
    private var contextualCoordinates: ContextualCoordinates? by Delegates.observable<ContextualCoordinates?>(null) { _, _, newValue ->
        newValue?.let(contextualSubject::onNext)
    }

    /**
     * One-shot switch read by onMapIdle. Setting it to false skips the next reset to the user's
     * location, and onMapIdle then sets it back to true.
     */
    private var shouldRecenter = true

    /**
     * The share and more-info header actions are accepted but do nothing on this screen.
     */
    override fun onShareClick() = Unit

    override fun onMoreInfoClick() = Unit

    /**
     * reloadIntent and initialLoadingIntent both return the base class's initial loading stream.
     */
    override fun reloadIntent() = getInitialLoading()

    /**
     * resetContextual emits on this stream when location is off or no last location is known.
     */
    override fun locationUnavailableIntent() = initialLoadSubject

    /**
     * Observable.just emits one Unit and completes on each subscription, so filters load once when
     * the presenter subscribes.
     */
    override fun loadFiltersIntent(): Observable<Unit> = Observable.just(Unit)

    /**
     * GPS checks run on the initial load and again on each GPS status change.
     */
    override fun gpsIntent(): Observable<Unit> = Observable.merge(getInitialLoading(), gpsSubject)

    override fun refreshIntent() = refreshSubject

    override fun initialLoadingIntent() = getInitialLoading()

    override fun onHeaderClick() = Unit

    override fun isMapScreen() = true

    override fun onWebsiteClick(label: String) = Unit

    override fun onPhoneClick(label: String) = Unit

    override fun serviceTypeIntent() = serviceTypeSubject

    override fun markerClickIntent() = markerSubject

    override fun serviceIdsIntent() = serviceIdsSubject

    override fun cameraFavoritesDialogIntent() = closeSubject

    override fun chargerFavoritesDialogIntent() = onCoordinatesSelected

    /**
     * Opens the account screen through the deep link stored in the string resources.
     */
    override fun onAccountClick() {
        deepLinkNavigateTo(getString(R.string.deep_link_account))
    }

    override fun refreshCamerasIntent() = refreshCamerasSubject

    override fun trafficCameraFavoriteIntent() = favoriteCameraSubject

    override fun refreshRadarsIntent() = refreshRadarsSubject

    override fun eChargingMarkerClickIntent() = radarClickSubject

    override fun refreshIncidentsIntent() = refreshIncidentsSubject

    override fun clusterMarkerClickIntent() = trafficClickSubject

    override fun contextualCoordinatesIntent() = contextualSubject

    override fun eChargingCheckValidUserIntent() = eChargingValidUserSubject

    override fun eChargingFavoriteStatusIntent() = eChargingFavoriteSubject

    /**
     * The qualified super call picks BaseMapFragment's implementation over any other inherited
     * one.
     */
    override fun getScreenName(): String = super<BaseMapFragment>.getScreenName()

    /**
     * isEnabled is ignored, so switching GPS on or off each emits one event.
     */
    override fun onGpsStatusChanged(isEnabled: Boolean) {
        gpsSubject.d(Unit)
    }

    /**
     * A null selection is sent as an empty list alongside the current e-charging filters.
     */
    override fun getMapServicesFilters(): MapServicesFilters {
        return MapServicesFilters(selectedServiceIds.orEmpty(), eChargingFilters)
    }

    override fun onFavoriteClick(latitude: Double, longitude: Double, hasZoomIn: Boolean) = Unit

    override fun onCloseClick() = Unit

    /**
     * Fits the camera to one point and passes the bottom sheet's current height; null coordinates
     * do nothing.
     */
    override fun focusCoordinates(coordinates: Coordinates?) {
        coordinates?.let {
            fitCameraToCoordinates(listOf(it), height = getBinding().mapBottomSheet.height.toDouble())
        }
    }

    /**
     * Same as focusCoordinates but with a fixed zoom of 15. showContextualSheetDelayed uses it to
     * center on the contextual point.
     */
    override fun centerOnCoordinates(coordinates: Coordinates?) {
        coordinates?.let {
            fitCameraToCoordinates(listOf(it), 15.0, height = getBinding().mapBottomSheet.height.toDouble())
        }
    }

    /**
     * Behaves the same as focusCoordinates: a single point, no fixed zoom, the sheet height passed
     * along.
     */
    override fun showCoordinates(coordinates: Coordinates?) {
        coordinates?.let {
            fitCameraToCoordinates(listOf(it), height = getBinding().mapBottomSheet.height.toDouble())
        }
    }

    /**
     * After every camera stop the contextual state returns to the user's location unless
     * shouldRecenter was cleared for this one idle. The flag is then re-armed.
     */
    override fun onMapIdle() {
        super.onMapIdle()
        if (shouldRecenter) {
            resetContextual()
        }
        shouldRecenter = true
    }

    /**
     * The marker, long-click and style listeners are attached before anything is emitted, and map
     * rotation is turned off.
     */
    override fun onMapReady() {
        getBinding().vvMapView.setOnMultiServicesServiceMarkerClickListener(this)
        getBinding().vvMapView.setMapLongClickListener(this)
        getBinding().vvMapView.getMapboxMap()?.addOnStyleLoadedListener(this)
        getBinding().vvMapView.uiSettings.rotateEnabled = false

        // A start-model service type is sent once, now that the map exists, and cleared so a
        // second onMapReady will not resend it.
        serviceType?.let {
            serviceTypeSubject.onNext(it)
            clearServiceType()
        }

        // An empty sheet gets a blank contextual view. Its toolbar is hidden while the loading
        // container is not visible.
        if (getBinding().mapBottomSheet.isContentEmpty()) {
            getBinding().mapBottomSheet.showContent(
                contentView = ServiceContextualBottomSheetView(requireContext()),
                expand = true,
                hideToolbar = getBinding().loadingContainer.isVisible.not()
            )
        }

        // The refresh is emitted last, after the listeners and the sheet are in place.
        refreshSubject.onNext(Unit)
    }

    /**
     * The SOS button, map controls and bottom sheet appear only once the map has loaded.
     */
    override fun onMapLoaded() {
        getBinding().cvMapSOSButton.visible()
        setMapControlsVisible(true, true)
        getBinding().mapBottomSheet.show(true)
    }

    /**
     * An empty list means nothing was hit, so the contextual state resets. Otherwise any pin is
     * removed and only the first feature counts.
     */
    override fun onMarkersClick(features: List<Marker>) {
        if (features.isEmpty()) {
            resetContextual()
        } else {
            clearAnnotations()
            features.firstOrNull()?.let {
                // A cluster zooms in two levels around its center; for example, zoom 11 becomes
                // 13. A single marker is emitted on trafficClickSubject. If the camera zoom is
                // unknown, null is passed as the zoom.
                it.cluster?.run {
                    fitCameraToCoordinates(
                        coordinatesList = listOf(Coordinates(latitude, longitude)),
                        top = getBinding().vvMapView.vvSearchView.bottom.toDouble(),
                        zoom = getBinding().vvMapView.getMapboxMap()?.cameraState?.zoom?.plus(2)
                    )
                } ?: trafficClickSubject.onNext(it)
            }
        }
    }

    /**
     * Registers the contextual marker bitmap under CONTEXTUAL_MARKER_ID each time a style finishes
     * loading, so the current style has the image. The drawable must exist, or the !! throws.
     */
    override fun onStyleLoaded(eventData: StyleLoadedEventData) {
        getBinding().vvMapView
            .getMapboxMap()
            ?.getStyle()
            ?.addImage(
                CONTEXTUAL_MARKER_ID,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_contextual_map_marker)!!
                    .toBitmap()
            )
    }

    /**
     * Each marker is reduced to its id and type before the favorite-status request goes to the
     * presenter together with the point and zoom flag.
     */
    override fun requestEChargingFavoriteStatus(
        latitude: Double,
        longitude: Double,
        markersList: List<EChargingMarker>,
        hasZoomIn: Boolean
    ) {
        eChargingFavoriteSubject.onNext(
            EChargingFavoriteStatus(
                markersList.map { EChargingMarkerSummary.Item(it.id, it.type) },
                hasZoomIn,
                latitude,
                longitude
            )
        )
    }

    /**
     * Starts turn-by-turn navigation to the given point and title.
     */
    override fun onStartTripClick(latitude: Double, longitude: Double, title: String) {
        openNavigation(latitude, longitude, title)
    }

    /**
     * Nothing happens when the charger has no availability status. Confirming the dialog sends a
     * validity check with false and the single charger and card, while startCharging sends true
     * with the card list.
     */
    override fun onChargerSelected(charger: EChargingService, card: EChargingCard) {
        charger.availability?.status?.let { status ->
            ChargerAvailabilityDialog().show(requireContext(), true, status) {
                eChargingValidUserSubject.onNext(EChargingCheckValidUser(false, charger = charger, card = card))
            }
        }
    }

    /**
     * Records the list-mode flag, maps the cards into the availability shown in the dialog, and on
     * confirmation asks the presenter to validate the user for those cards.
     */
    override fun startCharging(cardsList: List<EChargingCard>) {
        mobilityEChargingAmplitudeManager.chargingPointsViewType(chargingFlag.toString())
        ChargerAvailabilityDialog().show(
            requireContext(),
            false,
            CardsAvailabilityMapper().map(cardsList)
        ) {
            eChargingValidUserSubject.onNext(EChargingCheckValidUser(true, cardsList))
        }
    }

    /**
     * The loaded cards are not used here; the sheet is hidden.
     */
    override fun onCardsLoaded(cardsList: List<EChargingCard>) {
        getBinding().mapBottomSheet.hide()
    }

    /**
     * A long press makes the pressed point the contextual location; the property setter forwards
     * it to the presenter.
     */
    override fun onMapLongClick(latitude: Double, longitude: Double) {
        super.onMapLongClick(latitude, longitude)
        contextualCoordinates = ContextualCoordinates(latitude, longitude, true)
    }

    /**
     * Contextual action types other than ITINERARY, PARK and START_TRIP are ignored.
     */
    override fun onContextualActionClick(contextualAction: ContextualAction) {
        when (contextualAction.type) {
            ContextualActionType.ITINERARY -> {
                // The sheet collapses first, and the route screen opens 250 ms later with the
                // action's point and title as destination.
                getBinding().mapBottomSheet.collapse()
                Handler(Looper.getMainLooper()).postDelayed({
                    openRoute(
                        RoutesFragmentsStartModel(
                            destinationCoordinates = contextualAction.coordinates,
                            destinationName = contextualAction.title
                        )
                    )
                }, 250)
            }
            ContextualActionType.PARK -> {
                // Parking options open only when the action carries them, always as
                // STREET_PARKING.
                contextualAction.parkingOptions?.openParkingOptions(requireContext(), ServiceTypeEnum.STREET_PARKING)
            }
            ContextualActionType.START_TRIP -> {
                openNavigation(
                    contextualAction.coordinates.latitude,
                    contextualAction.coordinates.longitude,
                    contextualAction.title
                )
            }
            else -> Unit
        }
    }

    /**
     * Launches RouteActivity from this fragment with the given start model.
     */
    override fun openRoute(startModel: RoutesFragmentsStartModel) {
        RouteActivity.start(this, startModel)
    }

    /**
     * Nothing opens if the fragment is no longer attached to an activity.
     */
    override fun onTrafficAlertsOverlayClick(title: String?, description: String?) {
        activity?.let {
            MapTrafficAlertsOverlayActivity.start(it, title, description)
        }
    }

    /**
     * Removes existing annotations first, so at most one contextual pin is shown. Needs
     * contextualCoordinates to be non-null. Point.fromLngLat takes longitude first, so (lat 38.7,
     * lng -9.1) is built as (-9.1, 38.7).
     */
    private fun addContextualMarker() {
        clearAnnotations()
        if (annotationManager == null) {
            annotationManager = getVvMapView().mapView.annotations.createPointAnnotationManager()
        }
        annotationManager?.create(
            PointAnnotationOptions()
                .withPoint(
                    Point.fromLngLat(
                        contextualCoordinates!!.longitude,
                        contextualCoordinates!!.latitude
                    )
                )
                .withIconImage(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_contextual_map_marker)!!
                        .toBitmap()
                )
        )
    }

    /**
     * The pending start-model marker is dispatched once and then cleared; if there is none,
     * nothing happens.
     */
    private fun setExpandedMarker(serviceType: ServiceTypeEnum) {
        pendingMarker?.let { marker ->
            postMarkerClick(marker, serviceType)
            clearPendingMarker()
        }
    }

    /**
     * Clears the search box and restores the selection saved before a service search. It then
     * refreshes, re-sends the restored ids when they exist and updates the icon. When nothing was
     * saved, the selection becomes null and the icon shows unfiltered.
     */
    private fun resetFilters() {
        clearSearchText()
        selectedServiceIds = previousServiceIds
        refreshSubject.onNext(Unit)
        previousServiceIds?.let {
            serviceIdsSubject.onNext(it)
        }
        updateFilterIcon()
    }

    private fun clearSearchText() {
        getBinding().vvMapView.mapSearchView.editText.setText("")
    }

    private fun setSearchText(text: String) {
        getBinding().vvMapView.mapSearchView.editText.setText(text)
    }

    private fun clearServiceType() {
        serviceType = null
    }

    private fun clearPendingMarker() {
        pendingMarker = null
    }

    // Default filters are a 0..8 power range with no outlet selected.
    private fun hasActiveFilters() =
        !(eChargingFilters.powerCharging?.minPower == 0 &&
                eChargingFilters.powerCharging?.maxPower == 8 &&
                eChargingFilters.powerOutlets.isNullOrEmpty())

    /**
     * Dispatch waits 250 ms on the main thread. Traffic alerts, traffic cameras, speed cameras and
     * e-charging each have their own path; any other type becomes a generic marker click.
     */
    private fun postMarkerClick(marker: Marker, serviceType: ServiceTypeEnum) {
        Handler(Looper.getMainLooper()).postDelayed({
            when (serviceType) {
                ServiceTypeEnum.TRAFFIC_ALERT -> emitTrafficAlert(marker)
                ServiceTypeEnum.TRAFFIC_CAMERA -> handleCameraMarker(marker)
                ServiceTypeEnum.SPEED_CAMERA -> handleRadarMarker(marker)
                ServiceTypeEnum.E_CHARGING -> handleEChargingMarker(marker)
                else -> handleServiceMarker(marker)
            }
        }, 250)
    }

    /**
     * Sends the stored incidents together with the tapped marker's id as text and its service type
     * id.
     */
    private fun emitTrafficAlert(marker: Marker) {
        refreshIncidentsSubject.onNext(
            RefreshIncidents(
                locationsPayload?.incidents,
                marker.id.toString(),
                marker.serviceTypeId
            )
        )
    }

    /**
     * Collects every marker of the tapped marker's service type, then emits all their ids plus the
     * tapped id. The type id and each marker id must be non-null.
     */
    private fun handleCameraMarker(marker: Marker) {
        getMarkersByServiceType(listOf(marker.serviceTypeId!!)) { callbackList: List<Marker> ->
            refreshCamerasSubject.onNext(
                RefreshCameras(
                    callbackList.map { it.id!! },
                    marker.id.toString(),
                    marker.serviceTypeId!!
                )
            )
        }
    }

    /**
     * Same flow as handleCameraMarker, but the result goes out as RefreshRadars.
     */
    private fun handleRadarMarker(marker: Marker) {
        getMarkersByServiceType(listOf(marker.serviceTypeId!!)) { callbackList: List<Marker> ->
            refreshRadarsSubject.onNext(
                RefreshRadars(
                    callbackList.map { it.id!! },
                    marker.id.toString(),
                    marker.serviceTypeId!!
                )
            )
        }
    }

    /**
     * E-charging taps are forwarded as they are on radarClickSubject, which
     * eChargingMarkerClickIntent exposes.
     */
    private fun handleEChargingMarker(marker: Marker) {
        radarClickSubject.onNext(marker)
    }

    /**
     * Any other service type goes to markerClickIntent.
     */
    private fun handleServiceMarker(marker: Marker) {
        markerSubject.onNext(marker)
    }

    /**
     * The sheet is hidden first. After 250 ms the camera centers on the contextual point at zoom
     * 15 and recentering is suppressed for the idle that follows. Precondition: contextualCoordinates
     * is non-null when the delayed block runs.
     */
    private fun showContextualSheetDelayed() {
        getBinding().mapBottomSheet.hide()
        Handler(Looper.getMainLooper()).postDelayed({
            centerOnCoordinates(
                Coordinates(contextualCoordinates!!.latitude, contextualCoordinates!!.longitude)
            )
            shouldRecenter = false
        }, 250)
    }

    /**
     * Creating the manager here ensures deleteAll always has a target; after the first call the
     * manager is reused.
     */
    private fun clearAnnotations() {
        if (annotationManager == null) {
            annotationManager = getVvMapView().mapView.annotations.createPointAnnotationManager()
        }
        annotationManager?.deleteAll()
    }

    /**
     * Called from onCreate, and acts only when the start model supplied a marker.
     */
    private fun dismissPendingMarker() {
        if (pendingMarker != null) {
            setContextualFromStatic(false)
        }
    }

    /**
     * The description is set only when it is non-empty and the view still exists; the sheet then
     * expands with the camera view.
     */
    private fun showServicePopup(viewState: ScheduleVehicleInspectionViewState.TrafficCameraLoaded) {
        val popupView = TrafficCameraSheetView(requireContext()).apply {
            setListener(this@MapFragment)
            bind(viewState.trafficCamera.camera, this@MapFragment)
            val popupText = viewState.trafficCamera.description.takeIf { it.isNullOrEmpty().not() }
            if (popupText != null && isViewDestroyed().not()) {
                setDescription(popupText)
            }
        }
        getBinding().mapBottomSheet.showContent(contentView = popupView, expand = true)
    }

    /**
     * Despite its name, this empties the sheet's content. CloseTrafficCamera calls it 200 ms after
     * hiding the sheet.
     */
    private fun collapseSheet() {
        getBinding().mapBottomSheet.clearContent()
    }

    /**
     * Dismissing the contextual location error dialog falls back to the user's location.
     */
    private fun onResetDismissed() {
        resetContextual()
    }

    /**
     * Clears the sheet, then tries to make the user's last known location the contextual point. If
     * location is off or no fix exists, it emits on initialLoadSubject instead.
     */
    private fun resetContextual() {
        getBinding().mapBottomSheet.clearContent()
        if (getVvMapView().isLocationEnabled()) {
            getVvMapView().requestLastLocation { lastCoordinates ->
                if (lastCoordinates != null) {
                    contextualCoordinates =
                        ContextualCoordinates(lastCoordinates.latitude, lastCoordinates.longitude, true)
                } else initialLoadSubject.onNext(Unit)
            }
        } else initialLoadSubject.onNext(Unit)
    }

    /**
     * Shows the checked icon when a non-empty selection differs in size from the available list,
     * or when e-charging filters are active. Example: 3 of 5 selected gives checked. All 5 with
     * default filters gives plain, and so does an empty selection with default filters. A null
     * selection or null available list always gives the plain icon. Only sizes are compared, not
     * the ids.
     */
    private fun updateFilterIcon() = selectedServiceIds?.run {
        availableServiceIds?.let {
            if ((isNotEmpty() && size != it.size) || hasActiveFilters()) {
                getBinding().mapFilterButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_grey_checked)
                )
            } else {
                getBinding().mapFilterButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_grey)
                )
            }
        } ?: getBinding().mapFilterButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_grey)
        )
    } ?: getBinding().mapFilterButton.setImageDrawable(
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_grey)
    )

    /**
     * A null location clears the place; the id is stored as text.
     */
    private fun setSelectedPlace(listLocationsServiceEntity: ServiceLocation?) {
        selectedPlace = listLocationsServiceEntity?.let { location ->
            SelectedPlace(
                location.title,
                location.address,
                location.id.toString()
            )
        }
    }

    private fun showNoSessionOverlay() {
        NoSessionOverlayActivity.start(requireContext())
    }

    /**
     * When the arguments hold a start model, its service type and marker are kept until the map is
     * ready or a search result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<MapFragmentStartModel>("EXTRA_START_MODEL")?.let {
            serviceType = it.serviceType
            pendingMarker = it.marker
            dismissPendingMarker()
        }
    }

    /**
     * Two refreshes may be sent here: one for a pending search refresh and one when the base class
     * flags a refresh, such as after a filters result. The second also re-sends the selected ids.
     */
    override fun onResume() {
        super.onResume()
        updateFilterIcon()
        if (refreshPending) {
            refreshPending = false
            refreshSubject.onNext(Unit)
        }
        if (shouldRefresh()) {
            refreshSubject.onNext(Unit)
            selectedServiceIds?.let {
                serviceIdsSubject.onNext(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the navigation bars visible again whenever this view is created.
        activity?.window?.let {
            WindowInsetsControllerCompat(it, it.decorView).show(WindowInsetsCompat.Type.navigationBars())
        }

        // The search bar opens geocoding search; its result returns to onActivityResult under
        // RC_SEARCH_LOCATIONS.
        getBinding().vvMapView.setOnSearchClickListener {
            GeocodingActivity.startForResult(this@MapFragment, RC_SEARCH_LOCATIONS, it, true)
        }

        // Clearing the search text undoes a service search, removes the pin and collapses the
        // sheet.
        getBinding().vvMapView.setOnSearchClearTextListener {
            resetFilters()
            clearAnnotations()
            getBinding().mapBottomSheet.collapse()
        }

        getBinding().mapSOSButton.setOnClickListener(this)
        getBinding().mapGoToLocationButton.setOnClickListener(this)
        getBinding().mapFilterButton.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, including codes passed on to super.
        setContextualFromStatic(false)
        when (requestCode) {
            RC_MAP_NAV_FILTERS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The search text is cleared only when the returned ids differ from the
                    // current selection. Returning [1, 2] while [1, 2] is selected keeps the text.
                    val filters = data?.extras?.getParcelable<MapServicesFilters>("EXTRA_START_MODEL")
                    if (selectedServiceIds != filters?.serviceIds) {
                        clearSearchText()
                    }
                    filtersChanged = true
                    selectedServiceIds = filters?.serviceIds
                    // When no e-charging filters come back, a fresh EChargingFilters is built that
                    // keeps only the current evRacConnectorCharge.
                    eChargingFilters = filters?.eChargingFilters
                        ?: EChargingFilters(evRacConnectorCharge = eChargingFilters.evRacConnectorCharge)

                    // The refresh is not emitted here; onResume sends it once shouldRefresh
                    // reports true.
                    setShouldRefresh(true)
                }
            }

            RC_SEARCH_LOCATIONS -> {
                if (resultCode == Activity.RESULT_OK) {

                    // A successful result without a clicked item is ignored.
                    val isItem = (data?.getParcelableExtra<Parcelable>("EXTRA_ITEM_CLICKED")) ?: return

                    when (isItem) {
                        is ServiceSearchItem -> {
                            // toCollection copies the ids into a new ArrayList, so the saved list
                            // can be restored later by resetFilters.
                            previousServiceIds = selectedServiceIds?.toCollection(ArrayList())
                            selectedServiceIds = listOf(isItem.id.toInt())
                            setSearchText(isItem.name)
                            // The refresh waits for onResume, while the narrowed ids go to the
                            // presenter at once.
                            refreshPending = true
                            serviceIdsSubject.onNext(listOf(isItem.id.toInt()))
                        }
                        is LatLng -> {
                            // For a raw coordinate, the search text is cleared and the contextual
                            // state resets before the camera moves.
                            getBinding().vvMapView.vvSearchView.editText.text?.clear()
                            // Keeps the idle that follows this camera move from resetting the
                            // contextual state again.
                            shouldRecenter = false
                            resetContextual()
                            moveCamera(
                                latitude = isItem.latitude,
                                longitude = isItem.longitude,
                                zoom = 15.0,
                                onIdlePosition = {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        // 500 ms after the camera reaches zoom 15 on the point,
                                        // markers there are queried. The result goes through
                                        // onMarkersClick, so an empty list resets the contextual
                                        // state and a null result does nothing.
                                        getBinding().vvMapView.queryMarkersAt(
                                            clickLatLng = isItem,
                                            markersChanged = { notClusterAndSingleMarkerList ->
                                                notClusterAndSingleMarkerList?.let {
                                                    onMarkersClick(notClusterAndSingleMarkerList)
                                                }
                                            }
                                        )
                                    }, 500)
                                }
                            )
                        }
                        is MapSearchItem -> {
                            // A place result first restores any earlier service filter. It then
                            // makes the place the contextual point, moves the camera there and
                            // shows its title. Latitude and longitude must be non-null.
                            resetFilters()
                            contextualCoordinates = ContextualCoordinates(
                                isItem.latitude!!,
                                isItem.longitude!!,
                                false
                            )
                            moveCamera(
                                latitude = isItem.latitude,
                                longitude = isItem.longitude
                            )
                            getBinding().vvMapView.vvSearchView.editText.setText(isItem.title)
                        }
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Draws one presenter view state. Most states that open views check isViewDestroyed first, and
     * loading and several error states are ignored.
     */
    override fun render(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.HideBottomSheet -> {
                getBinding().mapBottomSheet.gone()
            }
            is ScheduleVehicleInspectionViewState.ServicesFiltersLoaded -> {
                // The available ids are stored, and the selection is overwritten with them only
                // when the presenter does not ask to keep it and the user has not changed filters.
                if (isViewDestroyed().not()) {
                    availableServiceIds = viewState.serviceIds
                    eChargingFilters = viewState.eChargingFilters

                    if (!viewState.keepSelection && !filtersChanged) {
                        selectedServiceIds = availableServiceIds
                    }

                    updateFilterIcon()
                }
            }
            is ScheduleVehicleInspectionViewState.ServicesLoading,
            is ScheduleVehicleInspectionViewState.ServicesError,
            -> Unit
            is ScheduleVehicleInspectionViewState.DefaultServicesLoaded -> {
                // Default ids only fill a selection that is still null, and only with a non-empty
                // list.
                if (selectedServiceIds == null && isViewDestroyed().not() && viewState.serviceIds.isNotEmpty()) {
                    selectedServiceIds = viewState.serviceIds
                }
            }
            is ScheduleVehicleInspectionViewState.ServiceSearchLoading -> Unit
            is ScheduleVehicleInspectionViewState.ServiceSearchResult -> {
                // A service search narrows the map to that one service. A refresh is queued for
                // onResume, and any start-model marker is expanded using this result's service
                // type. The service id must be non-null.
                selectedServiceIds = listOf(viewState.service.id!!)
                setSearchText(viewState.service.name ?: "")
                refreshPending = true
                filtersChanged = true
                setContextualFromStatic(false)
                setExpandedMarker(viewState.serviceType)
                serviceIdsSubject.onNext(listOf(viewState.service.id!!))
            }
            is ScheduleVehicleInspectionViewState.LocationsLoading -> Unit
            is ScheduleVehicleInspectionViewState.PendingMarkerHandled -> {
                clearPendingMarker()
            }
            is ScheduleVehicleInspectionViewState.HideMapButtons -> {
                showButtons(false)
            }
            is ScheduleVehicleInspectionViewState.MarkersLoading -> Unit
            is ScheduleVehicleInspectionViewState.MarkersLoaded -> {
                // Markers are drawn first; the incidents are then kept for later traffic-alert
                // taps and sheets.
                drawMarkers(
                    viewState.markers,
                    viewState.filters,
                    viewState.incidents
                )
                locationsPayload = viewState.incidents
            }
            is ScheduleVehicleInspectionViewState.MarkersError -> Unit
            is ScheduleVehicleInspectionViewState.LocationPermissionGranted -> {
                enableMyLocation()
            }
            is ScheduleVehicleInspectionViewState.LocationPermissionDenied -> {
                if (isViewDestroyed().not()) VVDialogUtils.GPS.showPermissionDialog(this)
            }
            is ScheduleVehicleInspectionViewState.LocationPermissionPermanentlyDenied -> {
                if (isViewDestroyed().not()) VVDialogUtils.GPS.showPermissionDialog(this)
            }
            is ScheduleVehicleInspectionViewState.GpsDisabled -> {
                if (isViewDestroyed().not()) VVDialogUtils.GPS.showGpsDialog(this)
            }
            is ScheduleVehicleInspectionViewState.ServiceDetailsLoading -> Unit
            is ScheduleVehicleInspectionViewState.ShowMarkerDetails -> {
                // The marker chosen by the presenter is dispatched after the same 250 ms delay as
                // a tap.
                postMarkerClick(viewState.marker, viewState.serviceType)
            }
            is ScheduleVehicleInspectionViewState.ContextualLoading,
            is ScheduleVehicleInspectionViewState.TrafficAlertLoading,
            -> Unit
            is ScheduleVehicleInspectionViewState.ServiceDetailsLoaded -> {
                if (isViewDestroyed().not()) {
                    val serviceDetailsView = ServiceDetailsView(requireContext()).apply {
                        setHeaderListener(this@MapFragment)
                        setTitle(viewState.location.name)
                        setLocationDetails(viewState.location)
                        // Navigation goes to the result's route if it has one. Otherwise it goes
                        // to the no-loyalty screen when there is an error, and otherwise to the
                        // estimated-cost screen with the selected place. The subscription is added
                        // to the fragment's disposables.
                        serviceTypeDetailsInformation.estimatedCostClicks()
                            .subscribe(object : DisposableAwareObserver<EstimatedCostResult>(getDisposables()) {
                                override fun onNext(t: EstimatedCostResult) {
                                    t.route?.let { this@MapFragment.navigateToRoute(it) }
                                        ?: t.noLoyaltyError?.let { this@MapFragment.navigateToNoLoyalty(it) }
                                        ?: this@MapFragment.navigateFromEstimatedCost(
                                            t.vvSystemId,
                                            t.vvId,
                                            selectedPlace?.name,
                                            selectedPlace?.address,
                                            selectedPlace?.id
                                        )
                                }
                            })
                        serviceTypeDetailsInformation.setListener(this@MapFragment)
                    }
                    getBinding().mapBottomSheet.showContent(
                        contentView = serviceDetailsView,
                        headerView = serviceDetailsView.serviceDetailsHeader,
                        expand = true
                    )
                    // The place is stored before any estimated-cost click can read it.
                    setSelectedPlace(viewState.location)
                    // Centers on the location at zoom 15 and keeps it clear of the search bar
                    // above and the sheet below.
                    fitCameraToCoordinates(
                        listOf(
                            Coordinates(
                                viewState.location.coordinates.latitude,
                                viewState.location.coordinates.longitude
                            )
                        ),
                        15.0,
                        top = getBinding().vvMapView.vvSearchView.bottom.toDouble(),
                        height = getBinding().mapBottomSheet.height.toDouble()
                    )
                }
            }
            is ScheduleVehicleInspectionViewState.CloseServiceDetails -> {
                getBinding().mapBottomSheet.clearContent()
                getBinding().mapBottomSheet.hide()
            }
            is ScheduleVehicleInspectionViewState.ContextualLocationError -> {
                showErrorDialog(viewState.error) { onResetDismissed() }
            }
            is ScheduleVehicleInspectionViewState.CollapseBottomSheet -> {
                getBinding().mapBottomSheet.collapse()
            }
            is ScheduleVehicleInspectionViewState.TrafficCameraLoading -> Unit
            is ScheduleVehicleInspectionViewState.ContextualLocationLoaded -> {
                // A contextual point at the user's location has no pin; any other point gets one.
                if (viewState.locationContextual.isUserLocation) clearAnnotations() else addContextualMarker()
                getBinding().mapBottomSheet.showContent(
                    contentView = ServiceContextualBottomSheetView(requireContext()).apply {
                        setListener(this@MapFragment)
                        setLocationContextual(viewState.locationContextual)
                    },
                    expand = true,
                    hideToolbar = getBinding().loadingContainer.isVisible.not()
                )
                if (viewState.locationContextual.isUserLocation.not()) {
                    // The next map idle comes from the camera moving to the chosen point, so
                    // recentering on the user's location is suppressed for it;
                    // showContextualSheetDelayed suppresses it again for its own camera move.
                    shouldRecenter = false
                    showContextualSheetDelayed()
                }
            }
            is ScheduleVehicleInspectionViewState.GenericError -> {
                showErrorDialog(viewState.error)
            }
            is ScheduleVehicleInspectionViewState.TrafficCameraLoaded -> {
                if (isViewDestroyed().not()) {
                    // The camera sheet opens after a 1 s delay, only if the view still exists then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded && isViewDestroyed().not()) showServicePopup(viewState)
                    }, 1000)
                }
            }
            is ScheduleVehicleInspectionViewState.CloseTrafficCamera -> {
                // The sheet hides first, and its content is cleared 200 ms later.
                getBinding().mapBottomSheet.hide()
                Handler(Looper.getMainLooper()).postDelayed({ collapseSheet() }, 200)
            }
            is ScheduleVehicleInspectionViewState.TrafficCameraFavoriteUpdated -> {
                hideLoading()
                if (isViewDestroyed().not()) {
                    // The count is updated only when the sheet currently shows a
                    // TrafficCameraSheetView.
                    val favoritesCount = viewState.favoritesCount
                    (getBinding().mapBottomSheet.getBinding().multiStateView
                        .getView(MultiStateView.ViewState.CONTENT) as? TrafficCameraSheetView)
                        ?.setFavoritesCount(favoritesCount.toString())
                    // The first-favorite dialog appears only when a camera was added and it is the
                    // first favorite; its positive button emits on closeSubject.
                    if (viewState.isAdded && viewState.isFirstFavorite) {
                        VVDialogUtils.showFavoriteCamerasDialog(
                            activity = requireActivity(),
                            onPositiveButtonAction = { closeSubject.onNext(Unit) }
                        )
                    }
                }
            }
            is ScheduleVehicleInspectionViewState.TrafficCameraFavoriteError -> {
                hideLoading()
                if (isViewDestroyed().not()) showErrorDialog(viewState.error)
            }
            is ScheduleVehicleInspectionViewState.TrafficCameraFavoriteNotFound -> {
                if (isViewDestroyed().not()) default404Error()
            }
            is ScheduleVehicleInspectionViewState.TrafficCameraFavoriteLoading -> Unit
            is ScheduleVehicleInspectionViewState.TrafficCameraSessionChecked -> {
                // A signed-out user has the favorite toggle reverted and sees the no-session
                // overlay.
                if (isViewDestroyed().not() && viewState.isLoggedIn.not()) {
                    (getBinding().mapBottomSheet.getBinding().multiStateView
                        .getView(MultiStateView.ViewState.CONTENT) as? TrafficCameraSheetView)?.resetFavorite()
                    showNoSessionOverlay()
                }
            }
            is ScheduleVehicleInspectionViewState.TrafficCameraNoSession -> {
                if (isViewDestroyed().not()) {
                    (getBinding().mapBottomSheet.getBinding().multiStateView
                        .getView(MultiStateView.ViewState.CONTENT) as? TrafficCameraSheetView)?.resetFavorite()
                    showNoSessionOverlay()
                }
            }
            is ScheduleVehicleInspectionViewState.TrafficCameraError -> {
                getBinding().mapBottomSheet.clearContent()
                getBinding().mapBottomSheet.hide()
            }
            is ScheduleVehicleInspectionViewState.TrafficAlertFavoriteError -> {
                showErrorDialog(viewState.error)
            }
            is ScheduleVehicleInspectionViewState.TrafficAlertLoaded -> {
                // The alert sheet combines the loaded incidents with the header and description
                // kept from the last MarkersLoaded.
                if (isViewDestroyed().not()) {
                    val updateView = TrafficAlertSheetView(requireContext()).apply {
                        setListener(this@MapFragment)
                        bind(
                            viewState.trafficAlert.incidents,
                            locationsPayload?.header,
                            locationsPayload?.description,
                            viewState.trafficAlert.selectedIncidentId
                        )
                        setUpdatesCount(viewState.trafficAlert.count.toString())
                    }
                    getBinding().mapBottomSheet.showContent(contentView = updateView, expand = true)
                }
            }
            is ScheduleVehicleInspectionViewState.TrafficAlertError -> {
                showErrorDialog(viewState.error)
            }
            is ScheduleVehicleInspectionViewState.SpeedCameraLoaded -> {
                if (isViewDestroyed().not()) {
                    val speedCameraView = SpeedCameraSheetView(requireContext()).apply {
                        setListener(this@MapFragment)
                        bind(viewState.speedCamera.details, viewState.speedCamera.description)
                        // The description is passed to bind and set again only when it is
                        // non-empty.
                        viewState.speedCamera.description
                            .takeIf { !it.isNullOrEmpty() }
                            ?.let { infoText ->
                                setDescription(infoText)
                            }
                    }
                    getBinding().mapBottomSheet.showContent(contentView = speedCameraView, expand = true)
                }
            }
            is ScheduleVehicleInspectionViewState.CloseSpeedCamera -> {
                getBinding().mapBottomSheet.clearContent()
                getBinding().mapBottomSheet.hide()
            }
            is ScheduleVehicleInspectionViewState.ChargerLoaded -> {
                if (isViewDestroyed().not()) {
                    // The list-mode flag is stored before the charger sheet is built, so a later
                    // startCharging reports it.
                    chargingFlag = viewState.isListMode
                    val legacyECharging = ChargerDetailsView(requireContext()).apply {
                        setHeaderListener(this@MapFragment)
                        setOutletsListener(this@MapFragment)
                        setTitle(viewState.charger.name ?: "")
                        bind(viewState.chargerStatus, viewState.charger)
                    }
                    getBinding().mapBottomSheet.showContent(
                        contentView = legacyECharging,
                        headerView = legacyECharging.serviceDetailsHeader,
                        expand = true
                    )
                    // The camera fits to the charger at zoom 15, clear of the search bar and the
                    // sheet.
                    fitCameraToCoordinates(
                        listOf(Coordinates(viewState.coordinates.latitude, viewState.coordinates.longitude)),
                        15.0,
                        top = getBinding().vvMapView.vvSearchView.bottom.toDouble(),
                        height = getBinding().mapBottomSheet.height.toDouble()
                    )
                }
            }
            is ScheduleVehicleInspectionViewState.CloseCharger -> {
                getBinding().mapBottomSheet.clearContent()
                getBinding().mapBottomSheet.hide()
            }
            is ScheduleVehicleInspectionViewState.ChargerError -> {
                showErrorDialog(viewState.error)
            }
            is ScheduleVehicleInspectionViewState.ChargerFavoriteUpdated -> {
                hideLoading()
                // The charger favorites dialog appears only for the first added favorite; its
                // positive button emits on onCoordinatesSelected.
                if (isViewDestroyed().not() && viewState.isAdded && viewState.isFirstFavorite) {
                    VVDialogUtils.showChargerFavoritesDialog(
                        activity = requireActivity(),
                        onPositiveButtonAction = { onCoordinatesSelected.onNext(Unit) }
                    )
                }
            }
            is ScheduleVehicleInspectionViewState.ChargerFavoriteNotFound -> {
                if (isViewDestroyed().not()) default404Error()
            }
            is ScheduleVehicleInspectionViewState.ChargerFavoriteError -> {
                hideLoading()
                if (isViewDestroyed().not()) showErrorDialog(viewState.error)
            }
            is ScheduleVehicleInspectionViewState.ChargerFavoriteLoading -> Unit
            is ScheduleVehicleInspectionViewState.ChargerSessionChecked -> {
                // A signed-out user has the charging control reset and sees the no-session
                // overlay.
                if (isViewDestroyed().not() && viewState.isLoggedIn.not()) {
                    (getBinding().mapBottomSheet.getBinding().multiStateView
                        .getView(MultiStateView.ViewState.CONTENT) as? ChargerDetailsView)?.resetCharging()
                    showNoSessionOverlay()
                }
            }
            is ScheduleVehicleInspectionViewState.ChargerValidationError -> {
                if (isViewDestroyed().not()) showErrorDialog(viewState.error)
            }
            is ScheduleVehicleInspectionViewState.ChargerUserValidated -> {
                // Each eligibility status leads to one screen or dialog; statuses not listed do
                // nothing.
                if (isViewDestroyed().not()) when (viewState.status) {
                    EChargingStatus.NOT_LOGGED -> {
                        showNoSessionOverlay()
                    }

                    EChargingStatus.CANT_HAVE_DIGITAL_ACCOUNT -> {
                        ConversionPlanUpgradeActivity.start(requireContext())
                    }

                    EChargingStatus.ONBOARDING_NOT_COMPLETED -> {
                        ServiceActivationActivity.start(requireContext())
                    }

                    EChargingStatus.ONBOARDING_COMPLETED_AND_SERVICE_NOT_ACTIVATED -> {
                        VVDialogUtils.showServiceActivationDialog(
                            requireActivity(),
                            mobilityEChargingAmplitudeManager
                        )
                    }

                    EChargingStatus.ONBOARDING_COMPLETED_AND_SERVICE_ACTIVATED -> {
                        // With several cards the card list is passed on (null becomes empty);
                        // otherwise the single charger and card are.
                        if (viewState.hasMultipleCards) {
                            StartChargingProcessActivity.startWithCards(
                                requireContext(),
                                EChargingCardsList(
                                    viewState.cards.orEmpty()
                                ),
                                true
                            )
                        } else {
                            StartChargingProcessActivity.startWithCharger(
                                requireContext(),
                                viewState.charger,
                                viewState.card,
                                true
                            )
                        }
                    }

                    EChargingStatus.USER_HAS_DEBTS_OR_INVALID_PAYMENT_REFERENCE -> {
                        WarningsOverlayActivity.start(requireContext(), WarningsTypes.UNAUTHORIZED_CHARGING)
                    }

                    else -> Unit
                }
            }
            is ScheduleVehicleInspectionViewState.ChargerValidationLoading -> Unit
        }
    }

    /**
     * Sends the opposite of the camera's current state, so a favorite camera (true) is sent as
     * false.
     */
    override fun onFavoriteCameraClick(camera: TrafficCamera) {
        favoriteCameraSubject.onNext(
            TrafficCameraFavoriteStatus(
                camera.id,
                camera.isFavorite.not()
            )
        )
    }

    /**
     * Dispatches on the clicked view's id; a null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mapGoToLocationButton -> {
                goToUserLocation()
            }
            R.id.mapFilterButton -> {
                // Opens the filters screen with the current selection, or an empty list when there
                // is none.
                MapFiltersActivity.startForResult(this, selectedServiceIds.orEmpty())
            }
            R.id.mapSOSButton -> {
                RoadsideAssistanceActivity.start(this)
            }
        }
    }

    override fun getBottomSheetHeight(): Int {
        return bottomSheetPresenter?.getBottomSheetHeight() ?: 0
    }

    /**
     * A tapped coordinate becomes the contextual point, which the setter sends to the presenter.
     */
    override fun onCoordinatesClick(coordinates: Coordinates) {
        contextualCoordinates = ContextualCoordinates(coordinates.latitude, coordinates.longitude, false)
    }

    /**
     * RC_SEARCH_LOCATIONS is passed to the geocoding search and matched in onActivityResult.
     * RC_MAP_NAV_FILTERS is matched there for filter results. CONTEXTUAL_MARKER_ID names the style
     * image added in onStyleLoaded.
     */
    companion object {
        private const val RC_MAP_NAV_FILTERS = 1
        private const val RC_SEARCH_LOCATIONS = 200
        private const val CONTEXTUAL_MARKER_ID = "CONTEXTUAL_MARKER_ID"
    }
}
