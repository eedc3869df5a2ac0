/*
 * Turns three view intents into one stream of view states for booking a vehicle inspection. Each
 * handler calls the interactor, emits Loading first, then a success state, and turns any error
 * into an error state, so the merged stream in bindIntents keeps running. Fetching schedules
 * stores them in a field that the initial-data load reads when it builds Loaded. That makes the
 * order matter: if initial data loads before any schedules are fetched, reading the lateinit field
 * throws, and the load ends in Error.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.schedule_vehicle_inspection

import e60.CategoriesRequest
import e60.SchedulesRequest
import e60.VehiclesRequest
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.vehicle.VehiclesInteractor
import pt.raldalix.domain.interactors.vehicle.errors.InvalidCenterException
import pt.raldalix.domain.interactors.vehicle.errors.InvalidRegistrationException
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer
import vo.InspectionSchedulesRequest
import y50.ScheduleVehicleInspectionFragmentViewState
import y50.ScheduleVehicleInspectionView
import z50.AvailableSchedules
import z50.AvailableSchedulesIntent
import z50.SubmitInspectionFormIntent

class ScheduleVehicleInspectionFragmentPresenter(private val interactor: VehiclesInteractor) :
    BaseVVMultiservicesPresenter<ScheduleVehicleInspectionView, ScheduleVehicleInspectionFragmentViewState>() {

    // Stored when schedules are fetched and passed along with the initial screen data.
    private lateinit var availableSchedules: AvailableSchedules
    /**
     * These request objects are built once per presenter and reused for every call to the matching
     * interactor method.
     */
    private val vehiclesRequest: VehiclesRequest = VehiclesRequest()
    private val schedulesRequest: SchedulesRequest = SchedulesRequest()
    private val categoriesRequest = CategoriesRequest()

    /**
     * Emits Loading, then AvailableSchedulesLoaded on success or SchedulesError on failure; the
     * schedules themselves are kept in the field, not in the emitted state.
     */
    private fun getAvailableSchedules(intent: AvailableSchedulesIntent): Observable<ScheduleVehicleInspectionFragmentViewState> {
        // The center value is converted to a String before the request is built; the inspection
        // type may be null and is passed on unchanged.
        val inspectionCenterId: String = intent.b().e().toString()
        val inspectionType: String? = intent.d()
        val category = intent.a()
        val vehicleId = intent.c()
        return interactor.getAvailableSchedules(
            schedulesRequest, InspectionSchedulesRequest(
                inspectionCenterId,
                category,
                vehicleId,
                inspectionType
            )
        )
            .flatMapObservable {
                // The field is written before the marker state is emitted, so a later initial-data
                // load sees these schedules.
                availableSchedules = it
                Observable.just<ScheduleVehicleInspectionFragmentViewState>(ScheduleVehicleInspectionFragmentViewState.AvailableSchedulesLoaded)
            }
            .ofType(ScheduleVehicleInspectionFragmentViewState::class.java)
            .startWith(ScheduleVehicleInspectionFragmentViewState.Loading)
            .onErrorReturn { ScheduleVehicleInspectionFragmentViewState.SchedulesError(it) }
    }

    /**
     * zip waits for both the vehicles and the categories calls; if either one fails, the whole
     * load becomes a single Error after Loading.
     */
    private fun loadInitialScreenDataIntent(): Observable<ScheduleVehicleInspectionFragmentViewState> {
        return Single.zip(
            interactor.getVehicles(vehiclesRequest),
            interactor.getInspectionVehicleCategories(categoriesRequest),
            { vehicles, inspectionVehicleCategories ->
                ScheduleVehicleInspectionFragmentViewState.Loaded(
                    vehicles,
                    inspectionVehicleCategories,
                    availableSchedules
                )
            }
        )
            .flatMapObservable { Observable.just<ScheduleVehicleInspectionFragmentViewState>(it) }
            .ofType(ScheduleVehicleInspectionFragmentViewState::class.java)
            .startWith(ScheduleVehicleInspectionFragmentViewState.Loading)
            .onErrorReturn { ScheduleVehicleInspectionFragmentViewState.Error(it) }
    }

    /**
     * Reads the request, the form fields and the chosen date out of the intent and passes them to
     * the interactor in the order its signature needs.
     */
    private fun submitInspectionForm(intent: SubmitInspectionFormIntent): Observable<ScheduleVehicleInspectionFragmentViewState> {
        val inspectionSchedulesRequest = intent.c()
        val vehicleId = intent.a().b().e()
        val processNumber = intent.a().a()
        val inspectionCenterId = intent.a().d()
        val category = intent.a().c()
        val selectedDate = intent.b()

        // concatWith emits Submitted only after the interactor's stream completes without error,
        // and ofType drops any item from that stream that is not a view state.
        return interactor.submitInspectionForm(
            inspectionSchedulesRequest,
            inspectionCenterId,
            vehicleId,
            category,
            processNumber,
            selectedDate
        )
            .concatWith(Observable.just<ScheduleVehicleInspectionFragmentViewState>(ScheduleVehicleInspectionFragmentViewState.Submitted))
            .ofType(ScheduleVehicleInspectionFragmentViewState::class.java)
            .startWith(ScheduleVehicleInspectionFragmentViewState.Loading)
            .onErrorReturn {
                // Registration and center failures get their own states so the view can react to
                // each one; every other error becomes a general Error.
                when (it) {
                    is InvalidRegistrationException -> ScheduleVehicleInspectionFragmentViewState.InvalidRegistration(
                        it
                    )
                    is InvalidCenterException -> ScheduleVehicleInspectionFragmentViewState.InvalidCenter(it)
                    else -> ScheduleVehicleInspectionFragmentViewState.Error(it)
                }
            }
    }

    /**
     * flatMap runs each intent's work without cancelling earlier work, so states from overlapping
     * requests can interleave in the merged stream.
     */
    override fun bindIntents() {
        val uiState = Observable.merge<ScheduleVehicleInspectionFragmentViewState>(
            viewIntent(ScheduleVehicleInspectionView::loadInitialScreenDataIntent)
                .flatMap { loadInitialScreenDataIntent() },

            viewIntent(ScheduleVehicleInspectionView::submitInspectionFormIntent)
                .flatMap { submitInspectionForm(it) },

            viewIntent(ScheduleVehicleInspectionView::getAvailableSchedulesIntent)
                .flatMap { getAvailableSchedules(it) }

        )

        // Every state from the merged stream is handed to StateRenderer::render.
        renderStates(uiState, StateRenderer::render)
    }
}
