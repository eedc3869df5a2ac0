/*
 * Drives the inspection-center map screen by turning five view intents into one merged stream of
 * view states that StateRenderer renders. Each intent is flatMapped into its own pipeline. Apart
 * from NoService, each pipeline emits a loading state first, then a result state, and turns a
 * failure into an error state. A GPS check, a combined load of service types and map features,
 * marker lookups and distance requests are the pipelines with interactor calls. The details lookup
 * and the distance request share one DetailsMapper.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.inspection_map

import e10.BasePresenter
import e60.DetailsMapper
import f10.ServiceTypeMapper
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import pt.raldalix.domain.interactors.map.MapInteractor
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.inspection_map.bottom_sheet.model.InspectionCenterDetails
import s10.StateRenderer
import w50.InspectionMapFragmentView
import w50.InspectionMapFragmentViewState
import wl.VVMVehicleRequestEntity
import z30.wrapRequest

class InspectionMapFragmentPresenter(
    private val mapInteractor: MapInteractor,
    private val gpsStateInteractor: GpsStateInteractor,
    private val servicesInteractor: ServicesInteractor
) : BasePresenter<InspectionMapFragmentView, InspectionMapFragmentViewState>() {

    /**
     * The same instance is passed to both the details call and the distance call, and it also
     * converts clicked details into the distance request.
     */
    private val detailsMapper = DetailsMapper()

    override fun bindIntents() {
        val startInitialLoadingViewStates = intent(InspectionMapFragmentView::startInitialLoading)
            .flatMap { startInitialLoading() }

        val getMapDataIntent = intent(InspectionMapFragmentView::onMapReady)
            .flatMap { getMapData() }

        val getLocationDetails = intent(InspectionMapFragmentView::onMarkerClick)
            .flatMap { getLocationDetailsById(it) }

        val onCenterDetailsClick = intent(InspectionMapFragmentView::onCenterDetailsClick)
            .flatMap { getLocationDistance(it) }

        val onNoService = intent(InspectionMapFragmentView::onNoService)
            .flatMap { noServiceViewState() }

        // mergeArray interleaves the five pipelines, so states from different intents can arrive
        // in any order. Errors are caught inside each pipeline, so one failed request does not end
        // the merged stream.
        renderStates(
            Observable.mergeArray(
                startInitialLoadingViewStates, getMapDataIntent, getLocationDetails, onNoService, onCenterDetailsClick
            ),
            StateRenderer::render
        )
    }

    /**
     * Both marker coordinates must be non-null. The returned details get their locationTitle
     * replaced with the marker's title before being wrapped in LocationDetails.
     */
    private fun getLocationDetailsById(marker: Marker): Observable<InspectionMapFragmentViewState> =
        servicesInteractor.getLocationDetails(
            detailsMapper, marker.x!!, marker.y!!, wrapRequest(VVMVehicleRequestEntity())
        ).flatMapObservable {
            Observable.just(
                InspectionMapFragmentViewState.LocationDetails(
                    it.copy(locationTitle = marker.title)
                )
            )
        }.ofType(InspectionMapFragmentViewState::class.java)
            .startWith(InspectionMapFragmentViewState.LoadingLocationDetails)
            .onErrorReturn { InspectionMapFragmentViewState.LocationDetailsError(it) }

    /**
     * Maps the clicked details back through detailsMapper into the interactor's input. The answer
     * is reported with the same LocationDetails state as a marker lookup, while failures become
     * DistanceError carrying the throwable.
     */
    private fun getLocationDistance(inspectionCenterDetails: InspectionCenterDetails): Observable<InspectionMapFragmentViewState> =
        servicesInteractor.getDistanceToLocation(detailsMapper, detailsMapper.map(inspectionCenterDetails))
            .flatMapObservable {
                Observable.just(
                    InspectionMapFragmentViewState.LocationDetails(
                        it
                    )
                )
            }.ofType(InspectionMapFragmentViewState::class.java)
            .startWith(InspectionMapFragmentViewState.LoadingDistance)
            .onErrorReturn { InspectionMapFragmentViewState.DistanceError(it) }

    /**
     * Single.zip waits for both the service types and the full feature list. If either fails, the
     * load becomes Error and no partial MapData is emitted. The cast lets startWith prepend
     * LoadingMapData.
     */
    private fun getMapData(): Observable<InspectionMapFragmentViewState> = Single.zip(
        mapInteractor.getMapServiceTypes(ServiceTypeMapper),
        mapInteractor.getMapboxFeatureListUntilFull()
    ) { types, mapboxList ->
        InspectionMapFragmentViewState.MapData(mapboxList, types)
    }.toObservable()
        .map { it as InspectionMapFragmentViewState }
        .ofType(InspectionMapFragmentViewState::class.java)
        .startWith(InspectionMapFragmentViewState.LoadingMapData)
        .onErrorReturn { InspectionMapFragmentViewState.Error }

    /**
     * checkGpsState reports problems as errors, and LoadingMapData is shown while it runs. The
     * three known GPS error types map to their own states, and any other exception becomes Error.
     */
    private fun startInitialLoading(): Observable<InspectionMapFragmentViewState> =
        gpsStateInteractor.checkGpsState()
            .andThen(Observable.just(InspectionMapFragmentViewState.StartInitialLoading))
            .ofType(InspectionMapFragmentViewState::class.java)
            .startWith(InspectionMapFragmentViewState.LoadingMapData)
            .onErrorReturn { exception ->
                when (exception) {
                    is GpsPermissionPermanentlyRefused -> InspectionMapFragmentViewState.PermissionPermanentlyRefused
                    is GpsPermissionNotGranted -> InspectionMapFragmentViewState.PermissionNotGranted
                    is GpsNotEnabled -> InspectionMapFragmentViewState.GpsNotEnabled
                    else -> InspectionMapFragmentViewState.Error
                }
            }

    /**
     * Emits NoService at once, with no loading step and no interactor call.
     */
    private fun noServiceViewState(): Observable<InspectionMapFragmentViewState.NoService> =
        Observable.just(InspectionMapFragmentViewState.NoService)
}
