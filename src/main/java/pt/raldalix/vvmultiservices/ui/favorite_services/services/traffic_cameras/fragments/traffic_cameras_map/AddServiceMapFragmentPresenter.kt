/*
 * Turns each action from AddServiceMapView into a stream of AddServiceMapViewState values for a
 * map screen that covers GPS status, map data, traffic cameras, service lookups, e-charging
 * station details and favourite toggles. bindIntents pairs every view intent with a private
 * handler, passes all nine resulting streams to o_2.k0 and subscribes the result to
 * AddServiceMapView::render. Most handlers call one or more interactors and map the outcome to
 * three states of their own: a loading state, a result state and an error state. The two favourite
 * toggles first read session validity and whether a widget alert is needed, and only call the
 * camera or e-charging interactor when the session is valid.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.fragments.traffic_cameras_map

import addservicemap.AddServiceMapView
import addservicemap.AddServiceMapViewState
import chargingstations.ChargingStationRequest
import chargingstations.ChargingStationRequest.EChargingMarkerRef
import echargingfavorites.EChargingFavoriteRequest
import echargingmappers.EChargingLocationMapper
import mapservicetypes.ServiceTypesMapper
import mapstate.MapLoadingInfo
import mvi.BasePresenter
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.domain.interactors.map.MapInteractor
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.domain.interactors.traffic_cameras.TrafficCamerasInteractor
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import servicemappers.ServicesLocationMapper
import trafficcameramappers.TrafficCamerasMapper
import trafficcamerarequests.FavoriteCameraRequest
import trafficcamerarequests.TrafficCamerasRequest
import vehiclemappers.toVehicleRequest
import vehicles.VVMVehicleRequestEntity

/**
 * Holds no state of its own beyond the six injected interactors, so every result shown to the view
 * comes from an interactor call made inside a handler.
 */
class AddServiceMapFragmentPresenter(
    private val mapInteractor: MapInteractor,
    private val gpsStateInteractor: GpsStateInteractor,
    private val trafficCamerasInteractor: TrafficCamerasInteractor,
    private val sessionInteractor: SessionInteractor,
    private val servicesInteractor: ServicesInteractor,
    private val eChargingInteractor: EChargingInteractor
) : BasePresenter<AddServiceMapView, AddServiceMapViewState>() {

    /**
     * Each line takes a method reference on AddServiceMapView as the intent and gives F0 a lambda
     * that builds that intent's state stream; the lambda's it is the intent payload whenever the
     * handler takes a parameter.
     */
    override fun bindIntents() {
        // The payload is ignored here; only the arrival of the intent starts the GPS check.
        val getStartInitialLoading = intent(AddServiceMapView::startInitialLoading)
            .F0 { startInitialLoading() }

        val getMapData = intent(AddServiceMapView::onMapReady)
            .F0 { getMapData() }

        // Here it is a TrafficCamerasRequest, matching the handler's parameter type.
        val getAllTrafficCameras = intent(AddServiceMapView::getAllTrafficCameras)
            .F0 { getAllTrafficCamerasIntent(it) }

        val updateCameraFavoriteStatus = intent(AddServiceMapView::updateCameraFavoriteStatus)
            .F0 { updateCameraFavoriteStatusIntent(it) }

        // The payload is ignored; the handler only persists the camera widget alert flag.
        val saveFavoriteCameraWidgetAlertStatus =
            intent(AddServiceMapView::saveCameraWidgetAlertStatus).F0 {
                setFavoriteCameraWidgetAlertStatusState()
            }

        // The payload is a map Marker, and its serviceId must be non-null for the handler.
        val getServicesList =
            intent(AddServiceMapView::getServicesList).F0 { getService(it) }

        // Also takes a Marker, whose eChargingData supplies the location and charger/offer pairs.
        val getAllVVEletrics =
            intent(AddServiceMapView::getAllVVEletrics).F0 {
                getAllVVEletric(it) }

        val updateEChargingFavoriteStatus =
            intent(AddServiceMapView::updateEChargingFavoriteStatus).F0 {
                updateEChargingFavoriteStatusIntent(it)
            }

        val saveFavoriteEChargingWidgetAlertStatus =
            intent(AddServiceMapView::saveEChargingWidgetAlertStatus).F0 {
                setFavoriteEChargingWidgetAlertStatusState()
            }

        // Any new intent must also be listed here, or its stream is built but never reaches
        // subscribeViewState.
        val viewState: o_2<AddServiceMapViewState> = o_2.k0(
            getStartInitialLoading,
            getMapData,
            getAllTrafficCameras,
            updateCameraFavoriteStatus,
            saveFavoriteCameraWidgetAlertStatus,
            getServicesList,
            getAllVVEletrics,
            updateEChargingFavoriteStatus,
            saveFavoriteEChargingWidgetAlertStatus
        )

        subscribeViewState(viewState, AddServiceMapView::render)
    }

    /**
     * Calls checkGpsState, then offers GpsEnabled as the follow-on state, with InitialLoading as
     * the separate state given to z0.
     */
    private fun startInitialLoading(): o_2<AddServiceMapViewState> =
        gpsStateInteractor.checkGpsState()
            .d(o_2.d0(AddServiceMapViewState.GpsEnabled))
            .k(AddServiceMapViewState::class.java)
            .z0(AddServiceMapViewState.InitialLoading)
            .p0 {
                // Branches are tested top-down, so the first matching GPS error type wins; any
                // value that is none of the three types becomes InitialError carrying that value.
                when (it) {
                    is GpsPermissionPermanentlyRefused -> AddServiceMapViewState.GpsPermissionPermanentlyRefused
                    is GpsPermissionNotGranted -> AddServiceMapViewState.GpsPermissionNotGranted
                    is GpsNotEnabled -> AddServiceMapViewState.GpsNotEnabled
                    else -> AddServiceMapViewState.InitialError(it)
                }
            }

    /**
     * The combining lambda receives the service types first and the Mapbox features second, but
     * MapData takes the features first, so the arguments are swapped on purpose. MapLoadingInfo
     * starts with an empty item list.
     */
    private fun getMapData(): o_2<AddServiceMapViewState> =
        v_2.I(
            mapInteractor.getMapServiceTypes(ServiceTypesMapper),
            mapInteractor.getMapboxFeatures(),
            { mapServiceTypeList, mapboxFeatureList ->
                AddServiceMapViewState.MapData(
                    mapboxFeatureList,
                    mapServiceTypeList,
                    MapLoadingInfo(items = emptyList())
                )
            }
        ).n {
            o_2.d0(it)
        }
            .k(AddServiceMapViewState::class.java)
            .z0(AddServiceMapViewState.MapDataLoading)
            .p0 {
                // Every value reaching this lambda becomes MapDataError; unlike the GPS flow, no
                // error types are told apart.
                AddServiceMapViewState.MapDataError(it)
            }

    /**
     * A null cameraIds becomes an empty list, so the interactor never receives null ids; latitude
     * and longitude are passed as given.
     */
    private fun getAllTrafficCamerasIntent(request: TrafficCamerasRequest) =
        trafficCamerasInteractor.getTrafficCameras(
            TrafficCamerasMapper,
            request.cameraIds ?: emptyList(),
            request.latitude,
            request.longitude,
        )
            .z()
            .f0 { AddServiceMapViewState.TrafficCamerasLoaded(it) }
            .k(AddServiceMapViewState::class.java)
            .z0(AddServiceMapViewState.TrafficCamerasLoading)
            .p0 {
                AddServiceMapViewState.TrafficCamerasError(it)
            }

    /**
     * The widget-alert check sits outside the session test, so it runs even when the session is
     * invalid, and both flags are in scope for the inner branch.
     */
    private fun updateCameraFavoriteStatusIntent(request: FavoriteCameraRequest): o_2<AddServiceMapViewState> =
        sessionInteractor.hasValidUserSession()
            .n { userHasValidSession ->
                servicesInteractor.checkIfFavoriteCameraWidgetAlertNeeded()
                    .n { showWidgetAlert ->
                        if (userHasValidSession) {
                            (if (request.favorite) {
                                // Adding passes the TRAFFIC_CAMERA service type id along with the
                                // camera id.
                                trafficCamerasInteractor.addFavoriteCamera(
                                    request.cameraId,
                                    ServiceTypeEnum.TRAFFIC_CAMERA.id
                                )
                            } else {
                                // Removal needs only the camera id.
                                trafficCamerasInteractor.removeFavoriteCamera(request.cameraId)
                            }).z()
                                .f0 {
                                    // Pairs the interactor's result with showWidgetAlert, so the
                                    // view can decide whether to show the widget prompt after the
                                    // change.
                                    AddServiceMapViewState.CameraWidgetAlert(
                                        it,
                                        showWidgetAlert
                                    )
                                }
                                .k(AddServiceMapViewState::class.java)
                                .z0(AddServiceMapViewState.CameraFavoriteLoading)
                                .p0 {
                                    // The inner chain uses its own states (CameraFavoriteLoading,
                                    // CameraWidgetAlertError), separate from the outer
                                    // FavoriteStatusLoading and FavoriteStatusError that wrap the
                                    // session and alert checks.
                                    AddServiceMapViewState.CameraWidgetAlertError(it)
                                }
                        } else {
                            // With no valid session, no favourite call is made and the view only
                            // gets Loading(false).
                            o_2.d0(
                                AddServiceMapViewState.Loading(false)
                            )
                        }
                    }
            }
            .k(AddServiceMapViewState::class.java)
            .z0(AddServiceMapViewState.FavoriteStatusLoading)
            .p0 {
                AddServiceMapViewState.FavoriteStatusError(it)
            }

    /**
     * Unlike most handlers, this one sets no loading or error state; after the save it offers
     * SaveCameraWidgetAlertStatus.
     */
    private fun setFavoriteCameraWidgetAlertStatusState(): o_2<AddServiceMapViewState> =
        servicesInteractor.setFavoriteCameraWidgetAlertStatus()
            .d(o_2.d0(AddServiceMapViewState.SaveCameraWidgetAlertStatus))
            .k(AddServiceMapViewState::class.java)

    /**
     * Precondition: mapMarker.serviceId must be non-null, because !! throws NullPointerException
     * as soon as the handler is called.
     */
    private fun getService(
        mapMarker: Marker
    ): o_2<AddServiceMapViewState> =
        servicesInteractor.getServiceTypeById(mapMarker.serviceId!!).z()
            .f0 {
                // Turns the looked-up value into a ServiceTypeEnum by name and returns the
                // original marker with it, so the view knows which marker the type belongs to.
                AddServiceMapViewState.ServiceLoaded(
                    ServiceTypeEnum.fromName(it),
                    mapMarker
                )
            }
            .k(AddServiceMapViewState::class.java)
            .z0(AddServiceMapViewState.ServiceLoading)
            .p0 {
                AddServiceMapViewState.ServiceError(it)
            }

    /**
     * Looks up the E_CHARGING service type status first; its id (required non-null by !!) then
     * feeds the location-details call. A default VVMVehicleRequestEntity, converted by
     * toVehicleRequest, is used as the vehicle argument.
     */
    private fun getAllVVEletric(marker: Marker): o_2<AddServiceMapViewState> =
        servicesInteractor.getServiceTypeStatus(ServiceTypeEnum.E_CHARGING.id).n { serviceType ->
            v_2.H(
                servicesInteractor.getEChargingLocationDetails(
                    ServicesLocationMapper,
                    serviceType.id!!,
                    toVehicleRequest(VVMVehicleRequestEntity())
                ),
                eChargingInteractor.getChargersInfoByOffersList(
                    EChargingLocationMapper,
                    marker.eChargingData.location.latitude,
                    marker.eChargingData.location.longitude,
                    marker.eChargingData.markers.map { offer ->
                        EChargingMarkerRef(
                            offer.chargerId,
                            offer.offerId
                        )
                    }
                ),
                v_2.r(marker.eChargingData.markers),
                { details, eChargingInfo, eChargingOfferList ->
                    AddServiceMapViewState.ServiceDetailsLoaded(
                        details,
                        eChargingInfo.copy(
                            chargersList = eChargingOfferList
                        ),
                        marker.eChargingData.location,
                        eChargingInfo.favorite ?: false
                    )
                }
            )
                .n {
                    o_2.d0(it)
                }
                .k(AddServiceMapViewState::class.java)
                .z0(AddServiceMapViewState.ServiceDetailsLoading)
                .p0 {
                    // Both error lambdas in this handler build ServiceDetailsError, so the view
                    // gets one error state type for this flow; only the inner chain sets a loading
                    // state.
                    AddServiceMapViewState.ServiceDetailsError(it)
                }
        }
            .p0 {
                AddServiceMapViewState.ServiceDetailsError(it)
            }

    /**
     * Follows the camera toggle, but both outer states (FavoriteStatusLoading,
     * FavoriteStatusError) are shared with it, so the view cannot tell the two flows apart from
     * those states alone.
     */
    private fun updateEChargingFavoriteStatusIntent(request: EChargingFavoriteRequest): o_2<AddServiceMapViewState> =
        sessionInteractor.hasValidUserSession()
            .n { userHasValidSession ->
                servicesInteractor.checkIfFavoriteEChargingWidgetAlertNeeded()
                    .n { showWidgetAlert ->
                        if (userHasValidSession) {
                            (if (request.favorite) {
                                // Because the branch is chosen by request.favorite, the request
                                // built here always carries true; the remove branch always carries
                                // false.
                                eChargingInteractor.addECharging(
                                    ChargingStationRequest(
                                        request.favorite,
                                        request.operatorId,
                                        request.stationId,
                                        request.chargerId
                                    ),
                                    ServiceTypeEnum.E_CHARGING.id
                                )
                            } else {
                                eChargingInteractor.removeECharging(
                                    ChargingStationRequest(
                                        request.favorite,
                                        request.operatorId,
                                        request.stationId,
                                        request.chargerId
                                    )
                                )
                            }).z()
                                .f0 { chargingStationRequest ->
                                    AddServiceMapViewState.EChargingWidgetAlert(
                                        chargingStationRequest,
                                        showWidgetAlert,
                                        request.favorite
                                    )
                                }
                                .k(AddServiceMapViewState::class.java)
                                .z0(AddServiceMapViewState.EChargingFavoriteLoading)
                                .p0 {
                                    AddServiceMapViewState.EChargingWidgetAlertError(it)
                                }
                        } else {
                            // With no valid session, no e-charging call is made and the view only
                            // gets EChargingLoading(false).
                            o_2.d0(
                                AddServiceMapViewState.EChargingLoading(false)
                            )
                        }
                    }
            }
            .k(AddServiceMapViewState::class.java)
            .z0(AddServiceMapViewState.FavoriteStatusLoading)
            .p0 {
                AddServiceMapViewState.FavoriteStatusError(it)
            }

    /**
     * Like the camera version, it has no loading or error state and offers
     * SaveEChargingWidgetAlertStatus after the save.
     */
    private fun setFavoriteEChargingWidgetAlertStatusState(): o_2<AddServiceMapViewState> =
        servicesInteractor.setFavoriteEChargingWidgetAlertStatus()
            .d(o_2.d0(AddServiceMapViewState.SaveEChargingWidgetAlertStatus))
            .k(AddServiceMapViewState::class.java)
}
