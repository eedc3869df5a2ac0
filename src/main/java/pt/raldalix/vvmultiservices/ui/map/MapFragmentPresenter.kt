/*
 * Drives the map screen by turning each intent declared on MapFragmentView into a stream of
 * MapState values and handing those streams to StateRenderer::render. Handlers ask the injected
 * interactors about GPS, the session, service types and filters, cameras, radars, incidents,
 * e-charging stations and mobility users, then wrap the outcome in a matching MapState variant
 * such as a Loaded, Loading or Error state. Several handlers combine independent sources into one
 * state. The two favourite toggles first read the session and end by reloading the marker's
 * service type through getServiceType. The presenter keeps no mutable state of its own, because
 * every field is a read-only interactor reference.
 */
package pt.raldalix.vvmultiservices.ui.map

import base.BasePresenter
import base.BaseView
import cameraformat.CameraRequestFormat
import chargingstation.ChargingStationRequest
import contextual.GetLocationContextualUseCaseInput
import echarging.EChargingCheckValidUserData
import echarging.EChargingFavoriteRequest
import echargingalerts.EChargingAlertsState
import echargingmap.EChargingMapState
import geo.GeoPoint
import hubs.VVMHubsContextualTypes
import hubs.VVMHubsETypes
import incidents.RefreshIncidentsRequest
import locationcontextual.LocationContextualRequest
import locationtype.LocationDetailsTypeEnum
import locationtype.MobilityTypesEnum
import mapcontract.MapFragmentView
import mapcontract.MapState
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.domain.interactors.map.MapInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.radars.RadarsInteractor
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.domain.interactors.traffic_alerts.TrafficAlertsInteractor
import pt.raldalix.domain.interactors.traffic_cameras.TrafficCamerasInteractor
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import radarformat.RadarsRequestFormat
import radars.RadarsRequest
import render.StateRenderer
import servicetype.ServiceType
import servicetyperequest.ServiceTypeRequestType
import trafficalertspreferences.TrafficAlertsPreferencesType
import trafficalertsrequest.TrafficAlertsRequestType
import trafficcameras.FavoriteCameraRequest
import trafficcameras.TrafficCamerasRequest
import vehicle.VVMVehicleRequestEntity
import vehiclerequest.withServices

/**
 * The nine interactors are supplied from outside, so the presenter itself creates no data sources.
 */
class MapFragmentPresenter constructor(
    private val gpsStateInteractor: GpsStateInteractor,
    private val servicesInteractor: ServicesInteractor,
    private val mapInteractor: MapInteractor,
    private val trafficCamerasInteractor: TrafficCamerasInteractor,
    private val sessionInteractor: SessionInteractor,
    private val radarsInteractor: RadarsInteractor,
    private val trafficAlertsInteractor: TrafficAlertsInteractor,
    private val eChargingInteractor: EChargingInteractor,
    private val mobilityInteractor: MobilityInteractor
) : BasePresenter<MapFragmentView, MapState>() {

    /**
     * Builds one stream for each view intent, twenty in all, then passes them to o_2.k0 and passes
     * that result on to subscribeViewState.
     */
    override fun bindIntents() {
        // The GPS check runs when the view raises its initial-loading intent, which is declared on
        // BaseView rather than on MapFragmentView.
        val startInitialLoadingViewState = intent(BaseView::startInitialLoadingIntent)
            .F0 { startInitialLoading() }

        // The map-ready handler joins four sources into one MapDataLoaded state: GeoJSON for the
        // INITIAL alert preferences, mobility location details, the TRAFFIC_ALERT service type for
        // CAR mobility, and traffic alerts for the MAP request type.
        val onMapReadyViewState = intent(MapFragmentView::onMapReadyIntent)
            .F0 { onMapReady() }

        // The session flag from hasValidSession becomes UserSessionLoaded, with UserSessionLoading
        // and UserSessionError built around it.
        val getUserSessionViewState = intent(MapFragmentView::getUserSessionIntent)
            .F0 { getUserSession() }

        // The marker must carry both an id and a serviceTypeId, because getLocationDetails unwraps
        // both with !! and throws on null.
        val getLocationDetailsViewState = intent(MapFragmentView::getLocationDetailsIntent)
            .F0 { marker ->
                getLocationDetails(marker)
            }
        // The view's request supplies a latitude, longitude and radius for the contextual lookup.
        val getLocationContextualViewState = intent(MapFragmentView::getLocationContextualIntent)
            .F0 { request ->
                getLocationContextual(request)
            }
        // Needs no interactor; it only produces the constant NoServiceSelected state.
        val noServiceSelectedViewState = intent(MapFragmentView::noServiceSelectedIntent)
            .F0 { getNoServiceSelected() }

        // A request with null typeIds is sent as an empty list, as it is for radars.
        val getAllTrafficCamerasState = intent(MapFragmentView::getAllTrafficCamerasIntent)
            .F0 { request -> getAllTrafficCameras(request) }

        // The FavoriteCameraRequest carries the marker whose service type is reloaded after the
        // toggle.
        val updateCameraFavoriteStatusState = intent(MapFragmentView::updateCameraFavoriteStatusIntent)
            .F0 { favoriteCameraRequest -> updateCameraFavoriteStatusIntent(favoriteCameraRequest) }

        val getAllRadarsViewState = intent(MapFragmentView::getAllRadarsIntent)
            .F0 { request -> getAllRadarsIntent(request) }

        // Reuses the same getServiceType that the favourite toggles chain into, so this marker
        // also needs a non-null serviceTypeId.
        val getServiceTypeViewState = intent(MapFragmentView::getServiceTypeIntent)
            .F0 { marker ->
                getServiceType(marker)
            }

        // The ServiceTypeEnum value is passed through into ServiceTypeByTypeLoaded together with
        // the looked-up result.
        val getServiceTypeByTypeState =
            intent(MapFragmentView::getServiceTypeByTypeIntent)
                .F0 { serviceType -> getServiceTypeByType(serviceType) }

        // The ids are stored through servicesInteractor, and MapFilterHistoricSaved is produced
        // only after the save call. No error state is built for this path.
        val saveServiceTypeMapFilterHistoricViewState = intent(MapFragmentView::saveServiceTypeMapFilterHistoricIntent)
            .F0 { serviceTypeIds -> saveServiceTypeMapFilterHistoric(serviceTypeIds) }


        // Reads back the ids that the save intent above stores.
        val getServiceTypeMapFilterHistoricViewState =
            intent(MapFragmentView::getServiceTypeMapFilterHistoricIntent)
                .F0 { getServiceTypeMapFilterHistoric() }

        // Four sources are joined into MapDefaultFiltersLoaded. Unlike most handlers, this chain
        // builds no loading or error state.
        val getServiceTypeMapDefaultFiltersViewState = intent(MapFragmentView::getServiceTypeMapDefaultFiltersIntent)
            .F0 { getServiceTypeMapDefaultFilters() }

        // After the camera widget alert status is saved, CameraWidgetAlertStatusSaved follows,
        // with no error variant built.
        val saveCameraWidgetAlertStatusViewState = intent(MapFragmentView::saveCameraWidgetAlertStatusIntent)
            .F0 { saveCameraWidgetAlertStatus() }

        // The presenter does not load incidents here. It pairs the incoming request with the
        // session flag in IncidentsLoaded, so the view gets both together.
        val getAllIncidentsViewState = intent(MapFragmentView::getAllIncidentsIntent)
            .F0 { incidents -> getAllIncidents(incidents) }

        // Looks up the E_CHARGING service type by code, then joins the user's favourites for that
        // type's id, the station details near marker.eChargingData.location and the marker's own
        // station list into EChargingDetailsLoaded. Each station marker becomes one
        // EChargingMarkerRef made of its id and type, so a cluster of three stations sends three
        // refs. serviceType.id is unwrapped with !!.
        val getEChargingDetailsViewState = intent(MapFragmentView::getEChargingDetailsIntent)
            .F0 { marker -> getEChargingDetailsById(marker) }

        // Same session-gated flow as the camera toggle, but the status is written through
        // eChargingInteractor.
        val updateEChargingFavoriteStatusViewState = intent(MapFragmentView::updateEChargingFavoriteStatusIntent)
            .F0 { requestEChargingFavorite -> updateEChargingFavoriteStatusIntent(requestEChargingFavorite) }

        val saveEChargingWidgetAlertStatusViewState = intent(MapFragmentView::saveEChargingWidgetAlertStatusIntent)
            .F0 { saveEChargingWidgetAlertStatus() }

        // The data from the view is not sent to mobilityInteractor. It only travels into
        // EChargingValidUserChecked next to the check result.
        val checkEChargingValidUserViewState = intent(MapFragmentView::checkEChargingValidUserIntent)
            .F0 { data -> checkEChargingValidUser(data) }

        // Only the streams listed here are passed to subscribeViewState. A new intent needs a
        // stream above and an entry in this list.
        val actions = o_2.k0(
            startInitialLoadingViewState,
            onMapReadyViewState,
            getUserSessionViewState,
            getLocationDetailsViewState,
            getLocationContextualViewState,
            noServiceSelectedViewState,
            getAllTrafficCamerasState,
            updateCameraFavoriteStatusState,
            getAllRadarsViewState,
            getServiceTypeViewState,
            getServiceTypeByTypeState,
            saveServiceTypeMapFilterHistoricViewState,
            getServiceTypeMapFilterHistoricViewState,
            getServiceTypeMapDefaultFiltersViewState,
            saveCameraWidgetAlertStatusViewState,
            getAllIncidentsViewState,
            getEChargingDetailsViewState,
            updateEChargingFavoriteStatusViewState,
            saveEChargingWidgetAlertStatusViewState,
            checkEChargingValidUserViewState
        )

        // Each MapState reaching the view is handled by StateRenderer::render, referenced as a
        // function.
        subscribeViewState(actions, StateRenderer::render)
    }

    /**
     * On a successful GPS check the chain yields GpsEnabled. InitialLoading is the loading state,
     * and a thrown error becomes GpsStateError carrying the throwable.
     */
    private fun startInitialLoading(): o_2<MapState> =
        gpsStateInteractor
            .checkGpsState()
            .d(o_2.d0(MapState.GpsEnabled))
            .k(MapState::class.java)
            .z0(MapState.InitialLoading)
            .p0 { MapState.GpsStateError(it) }

    /**
     * Always asks for WEATHER details, with a new VVMVehicleRequestEntity extended by
     * withServices. LocationDetailsLoading carries marker.position.
     */
    private fun getLocationDetails(marker: Marker): o_2<MapState> =
        servicesInteractor.getLocationDetails(
            LocationDetailsTypeEnum.WEATHER,
            marker.id!!,
            marker.serviceTypeId!!,
            VVMVehicleRequestEntity().withServices()
        )
            .z()
            .f0 { MapState.LocationDetailsLoaded(it) }
            .k(MapState::class.java)
            .z0(MapState.LocationDetailsLoading(marker.position))
            .p0 { MapState.ErrorRetrievingServiceDetails(it) }

    /**
     * FavoriteStatusUpdating is the loading state for this chain, and any failure, including one
     * from the reload, becomes UpdateCameraFavoriteUserStatusError.
     */
    private fun updateCameraFavoriteStatusIntent(request: FavoriteCameraRequest): o_2<MapState> {
        // The session is read first because its boolean decides whether the status is written for
        // the user.
        return sessionInteractor
            .hasValidSession()
            .n { isAuthenticated ->
                servicesInteractor
                    .getFavoriteCameras()
                    .n {
                        // Both branches end in getServiceType(request.marker), so the marker's
                        // service type reloads whether or not the user is authenticated.
                        when (isAuthenticated) {
                            // When authenticated, the service-type reload is chained after
                            // setFavoriteCameraStatusToUser.
                            true -> trafficCamerasInteractor
                                .setFavoriteCameraStatusToUser(request)
                                .d(getServiceType(request.marker))
                            else -> getServiceType(request.marker)
                        }
                    }
            }
            .k(MapState::class.java)
            .z0(MapState.FavoriteStatusUpdating)
            .p0 { MapState.UpdateCameraFavoriteUserStatusError(it) }
    }

    /**
     * FavoriteStatusUpdating is shared with the camera toggle, so the view cannot tell the two
     * apart from that state alone.
     */
    private fun updateEChargingFavoriteStatusIntent(request: EChargingFavoriteRequest): o_2<MapState> {
        // The session check decides whether the charging-station favourite is stored for the user.
        return sessionInteractor
            .hasValidSession()
            .n { isAuthenticated ->
                servicesInteractor
                    .getFavoriteEChargingStations()
                    .n {
                        // The favourite stations fetched just above do not change which branch
                        // runs. Only isAuthenticated does.
                        when (isAuthenticated) {
                            // The write happens before the reload, so the reloaded
                            // ServiceTypeLoaded follows the updated status.
                            true -> eChargingInteractor
                                .setFavoriteChargingStationStatusToUser(request)
                                .d(getServiceType(request.marker))

                            else -> {
                                // A user without a valid session still gets ServiceTypeLoaded for
                                // the marker, with nothing written.
                                getServiceType(request.marker)
                            }
                        }
                    }
            }
            .k(MapState::class.java)
            .z0(MapState.FavoriteStatusUpdating)
            .p0 {
                // Errors from the session check, the favourites fetch, the write or the reload all
                // end here.
                MapState.UpdateEChargingFavoriteStatusError(it)
            }
    }

    //Ev charging information
    private fun getEChargingDetailsById(marker: Marker): o_2<MapState> {
        // The E_CHARGING service type is looked up first, because its id is needed to fetch the
        // user's favourites. The loading state is attached to the inner combined stream only; a
        // failed lookup or a type without an id also ends in the details error state, so the
        // shared state stream is not terminated.
        return servicesInteractor
            .getServiceTypeByCode(ServiceTypeEnum.E_CHARGING.id)
            .n { serviceType ->
                v_2.H(
                    servicesInteractor.getServiceFavorites(
                        VVMHubsETypes.ADD,
                        serviceType.id!!,
                        VVMVehicleRequestEntity().withServices()
                    ),
                    eChargingInteractor.getChargingStations(
                        EChargingMapState.LOCATION_DETAILS,
                        marker.eChargingData.location.latitude,
                        marker.eChargingData.location.longitude,
                        marker.eChargingData.markers.map { ChargingStationRequest.EChargingMarkerRef(it.id, it.type) }),
                    v_2.r(marker.eChargingData.markers)
                ) { userFavorites, chargingStations, allStations ->
                    MapState.EChargingDetailsLoaded(
                        marker,
                        userFavorites,
                        chargingStations,
                        allStations
                    )
                }
                    .n { o_2.d0(it) }
                    .k(MapState::class.java)
                    .z0(MapState.EChargingDetailsLoading)
                    .p0 { MapState.ErrorGettingEChargingDetails(it) }
            }
            .p0 { MapState.ErrorGettingEChargingDetails(it) }
    }

    //Service Type Info
    private fun getServiceType(marker: Marker): o_2<MapState> =
        servicesInteractor
            .getServiceTypeById(marker.serviceTypeId!!)
            .z()
            .f0 { MapState.ServiceTypeLoaded(it, marker) }
            .k(MapState::class.java)
            .z0(MapState.ServiceTypeLoading)
            .p0 { MapState.GetServiceTypeError(it) }

    /**
     * Always queries with ServiceTypeRequestType.MAP and the enum's id. For example, TRAFFIC_ALERT
     * sends that enum's id.
     */
    private fun getServiceTypeByType(type: ServiceTypeEnum): o_2<MapState> =
        servicesInteractor
            .getServiceTypeIdByType(ServiceTypeRequestType.MAP, type.id)
            .z()
            .f0 { MapState.ServiceTypeByTypeLoaded(it, type) }
            .k(MapState::class.java)
            .z0(MapState.ServiceTypeByTypeLoading)
            .p0 { MapState.GetServiceTypeIdByTypeError(it) }

    //Filters
    private fun saveServiceTypeMapFilterHistoric(serviceTypeIds: List<Int>): o_2<MapState> =
        servicesInteractor
            .saveServiceTypeMapFilterHistoric(serviceTypeIds)
            .d(o_2.d0(MapState.MapFilterHistoricSaved))
            .k(MapState::class.java)

    /**
     * The E_CHARGING service type lookup is passed through w with a new ServiceType(), and the
     * filters are read with EChargingAlertsState.BARE_FILTERS.
     */
    private fun getServiceTypeMapDefaultFilters(): o_2<MapState> =
        v_2.G(
            servicesInteractor.getMapServiceTypes(),
            servicesInteractor.getMapDefaultFilters(),
            eChargingInteractor.getEChargingFilters(EChargingAlertsState.BARE_FILTERS),
            servicesInteractor
                .getServiceTypeByCode(ServiceTypeEnum.E_CHARGING.id)
                .w(ServiceType())
        ) { serviceTypes, defaultFilters, eChargingFilters, eChargingServiceType ->
            MapState.MapDefaultFiltersLoaded(serviceTypes, defaultFilters, eChargingFilters, eChargingServiceType)
        }
            .z()
            .k(MapState::class.java)

    /**
     * The result is wrapped in MapFilterHistoricLoaded, with MapFilterHistoricLoading and
     * GetServiceTypeMapFilterHistoricError built around it.
     */
    private fun getServiceTypeMapFilterHistoric(): o_2<MapState> =
        servicesInteractor
            .getServiceTypeMapFilterHistoric()
            .z()
            .f0 { MapState.MapFilterHistoricLoaded(it) }
            .k(MapState::class.java)
            .z0(MapState.MapFilterHistoricLoading)
            .p0 { MapState.GetServiceTypeMapFilterHistoricError(it) }

    // Session
    private fun getUserSession(): o_2<MapState> =
        sessionInteractor
            .hasValidSession()
            .z()
            .f0 { MapState.UserSessionLoaded(it) }
            .k(MapState::class.java)
            .z0(MapState.UserSessionLoading)
            .p0 { MapState.UserSessionError(it) }


    /**
     * Latitude and longitude are packed into a GeoPoint and sent with the radius under
     * VVMHubsContextualTypes.MAP.
     */
    private fun getLocationContextual(request: LocationContextualRequest): o_2<MapState> =
        servicesInteractor
            .getServiceContextual(
                VVMHubsContextualTypes.MAP,
                GetLocationContextualUseCaseInput(GeoPoint(request.latitude, request.longitude), request.radius)
            )
            .z()
            .f0 { MapState.ServiceContextualLoaded(it) }
            .k(MapState::class.java)
            .z0(MapState.ServiceContextualLoading)
            .p0 { MapState.ErrorGettingServiceContextual(it) }

    /**
     * The return type is the narrower NoServiceSelected, which still fits the MapState streams
     * joined in bindIntents.
     */
    private fun getNoServiceSelected(): o_2<MapState.NoServiceSelected> =
        o_2.d0(MapState.NoServiceSelected)

    /**
     * Only CameraWidgetAlertStatusSaved is produced after the save. No loading or error state is
     * built.
     */
    private fun saveCameraWidgetAlertStatus(): o_2<MapState> =
        servicesInteractor
            .setFavoriteCamerasWidgetAlertStatus()
            .d(o_2.d0(MapState.CameraWidgetAlertStatusSaved))
            .k(MapState::class.java)

    /**
     * Mirrors the camera version for the e-charging widget, producing
     * EChargingWidgetAlertStatusSaved.
     */
    private fun saveEChargingWidgetAlertStatus(): o_2<MapState> =
        servicesInteractor.setFavoriteEChargingWidgetAlertStatus()
            .d(o_2.d0(MapState.EChargingWidgetAlertStatusSaved))
            .k(MapState::class.java)

    // Traffic Alerts
    private fun getAllIncidents(incidents: RefreshIncidentsRequest): o_2<MapState> =
        sessionInteractor.hasValidSession()
            .s { isAuthenticated -> MapState.IncidentsLoaded(incidents, isAuthenticated) }
            .z()
            .k(MapState::class.java)
            .z0(MapState.IncidentsLoading)
            .p0 { MapState.GetIncidentDetailsError(it) }


    //Map
    private fun onMapReady(): o_2<MapState> =
        v_2.G(
            mapInteractor.getGeoJsonData(TrafficAlertsPreferencesType.INITIAL),
            mapInteractor.getMobilityLocationDetails(),
            servicesInteractor.getMobilityServiceType(MobilityTypesEnum.CAR, ServiceTypeEnum.TRAFFIC_ALERT.id),
            trafficAlertsInteractor.getTrafficAlerts(TrafficAlertsRequestType.MAP)
        ) { geoJsonData, locationDetails, serviceType, trafficAlerts ->
            MapState.MapDataLoaded(
                geoJsonData, locationDetails, serviceType, trafficAlerts
            )
        }
            .n { o_2.d0(it) }
            .k(MapState::class.java)
            .z0(MapState.GeoJsonDataLoading)
            .p0 { MapState.ErrorLoadingGeoJsonData(it) }


    /**
     * CheckingEChargingValidUser is the loading state, and a failure becomes
     * ErrorEChargingValidUser.
     */
    private fun checkEChargingValidUser(data: EChargingCheckValidUserData): o_2<MapState> =
        mobilityInteractor.checkValidUser()
            .z()
            .f0 { MapState.EChargingValidUserChecked(it, data) }
            .k(MapState::class.java)
            .z0(MapState.CheckingEChargingValidUser)
            .p0 { MapState.ErrorEChargingValidUser(it) }

    /**
     * Uses the fixed RadarsRequestFormat.NLAT with the request's coordinates. Null typeIds become
     * an empty list.
     */
    private fun getAllRadarsIntent(request: RadarsRequest): o_2<MapState> =
        radarsInteractor
            .getRadars(
                RadarsRequestFormat.NLAT,
                request.typeIds ?: emptyList(),
                request.latitude,
                request.longitude)
            .z()
            .f0 { MapState.RadarsListLoaded(it) }
            .k(MapState::class.java)
            .z0(MapState.RadarsListLoading)
            .p0 { MapState.GetRadarsListError(it) }

    /**
     * Uses the fixed CameraRequestFormat.NLAT. The loaded list becomes TrafficCamerasListLoaded,
     * and errors become GetTrafficCamerasListError.
     */
    private fun getAllTrafficCameras(request: TrafficCamerasRequest): o_2<MapState> =
        trafficCamerasInteractor
            .getTrafficCameras(
                CameraRequestFormat.NLAT,
                request.typeIds ?: emptyList(),
                request.latitude,
                request.longitude
            )
            .z()
            .f0 { MapState.TrafficCamerasListLoaded(it) }
            .k(MapState::class.java)
            .z0(MapState.TrafficCamerasListLoading)
            .p0 { MapState.GetTrafficCamerasListError(it) }
}
