/*
 * Drives a route-map screen by turning each user intent from RouteMapView into a stream of
 * RouteMapViewState values and rendering their merge. Each intent is switch-mapped to a private
 * method. The GPS, location and route methods emit a loading state first, then a result, and turn
 * a failure into an error state instead of ending the stream. GPS checking, user location and
 * route calculation go through the injected interactors; header saving and route-list removal emit
 * a single state directly. One RouteSession lives as long as the presenter and is passed to every
 * route calculation.
 */
package pt.raldalix.vvmultiservices.ui.route.base.fragment

import e10.BasePresenter
import f10.ServiceTypeFilter
import ka0.RouteMapView
import ka0.RouteMapViewState
import m60.RouteSession
import pg.Observable
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.domain.interactors.device_state.errors.GpsNotEnabled
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionNotGranted
import pt.raldalix.domain.interactors.device_state.errors.GpsPermissionPermanentlyRefused
import pt.raldalix.domain.interactors.map.MapInteractor
import pt.raldalix.domain.interactors.routes.RoutesInteractor
import qa0.Place
import qa0.RouteRequest
import qa0.SavedPlaces
import qo.GeoPoint
import qs.orNull
import s10.StateRenderer

class BaseRouteMapFragmentPresenter(
    private val gpsStateInteractor: GpsStateInteractor,
    private val routesInteractor: RoutesInteractor,
    private val mapInteractor: MapInteractor
) : BasePresenter<RouteMapView, RouteMapViewState>() {

    /**
     * Created once per presenter and reused by every calculateRoutes call, so all route requests
     * from this screen share one session.
     */
    private val routeSession = RouteSession()

    override fun bindIntents() {

        // switchMap drops the previous inner stream when the same intent fires again, so an older
        // load or calculation cannot emit states after a newer one starts.
        val startInitialLoadingIntent = intent(RouteMapView::initialLoadingIntent)
            .switchMap {
                startInitialLoading()
            }
        val calculateRoutesIntent = intent(RouteMapView::calculateRoutesIntent)
            .switchMap {
                calculateRoutes(it)
            }
        val saveHeaderStateIntent = intent(RouteMapView::saveHeaderStateIntent)
            .switchMap {
                saveHeaderState(it)
            }
        val getUserLocationIntent = intent(RouteMapView::userLocationIntent)
            .switchMap {
                getUserLocation()
            }
        val removesRoutesListIntent = intent(RouteMapView::removeRoutesListIntent)
            .switchMap {
                removeRoutesList()
            }


        // States from all five streams interleave in arrival order; no stream waits for another.
        val viewStateObservable: Observable<RouteMapViewState> = Observable.mergeArray(
            startInitialLoadingIntent,
            calculateRoutesIntent,
            getUserLocationIntent,
            removesRoutesListIntent,
            saveHeaderStateIntent
        )
        // The merged stream is handed to the base presenter together with StateRenderer::render as
        // the function that applies each state.
        render(viewStateObservable, StateRenderer::render)
    }

    /**
     * Each place must have non-null lat and lng; a null one throws while the arguments are built,
     * inside defer, so onErrorReturn below renders it as RoutesError. A null places list gives no
     * route points.
     */
    private fun calculateRoutes(routeRequest: RouteRequest): Observable<RouteMapViewState> =
        Observable.defer {
            // A request with two places gives two GeoPoints in the same order, and options.count
            // is passed as the route option. zipWith waits for both the routes and the map service
            // types, so a failure of either one becomes RoutesError.
            routesInteractor.calculateRoutes(
                session = routeSession,
                routeOption = routeRequest.options.count,
                routePoints = routeRequest
                    .places?.map { place -> GeoPoint(place.lat!!, place.lng!!) }
                    .orEmpty()
            )
                .zipWith(mapInteractor.getMapServiceTypes(ServiceTypeFilter.all)) { routes, mapServiceTypes ->
                    RouteMapViewState.RoutesCalculated(routes, mapServiceTypes)
                }
                .toObservable()
        }
            .cast(RouteMapViewState::class.java)
            .startWithItem(RouteMapViewState.CalculatingRoutes)
            .onErrorReturn { throwable ->
                RouteMapViewState.RoutesError(throwable)
            }

    private fun getUserLocation(): Observable<RouteMapViewState> =
        routesInteractor.userLocation
            .toObservable()
            .map { place ->
                val location = place.orNull()
                RouteMapViewState.UserLocation(
                    Place(
                        location?.latitude,
                        location?.longitude
                    )
                )
            }
            .cast(RouteMapViewState::class.java)
            .startWithItem(RouteMapViewState.LoadingUserLocation)
            .onErrorReturn { throwable ->
                RouteMapViewState.UserLocationError(throwable)
            }

    /**
     * Emits Loading, then GpsAvailable only if the GPS check completes; a failed check replaces
     * GpsAvailable with a state chosen from the error's type.
     */
    private fun startInitialLoading(): Observable<RouteMapViewState> =
        gpsStateInteractor.checkGpsState()
            .andThen(Observable.just(RouteMapViewState.GpsAvailable))
            .cast(RouteMapViewState::class.java)
            .startWithItem(RouteMapViewState.Loading)
            .onErrorReturn {
                // Cases are tested top to bottom and the first match wins; any other error becomes
                // GenericError carrying the throwable.
                when (it) {
                    is GpsPermissionPermanentlyRefused ->
                        RouteMapViewState.PermissionPermanentlyRefused
                    is GpsPermissionNotGranted ->
                        RouteMapViewState.PermissionNotGranted
                    is GpsNotEnabled ->
                        RouteMapViewState.GpsNotEnabled
                    else -> RouteMapViewState.GenericError(it)
                }
            }

    /**
     * Emits one state and completes, with no loading step and no error path.
     */
    private fun removeRoutesList(): Observable<RouteMapViewState> =
        Observable.just(RouteMapViewState.RemovesRoutesList)

    /**
     * Passes savedPlaces through unchanged inside HeaderStateSaved, again without a loading state.
     */
    private fun saveHeaderState(savedPlaces: SavedPlaces): Observable<RouteMapViewState> =
        Observable.just(RouteMapViewState.HeaderStateSaved(savedPlaces))

}
