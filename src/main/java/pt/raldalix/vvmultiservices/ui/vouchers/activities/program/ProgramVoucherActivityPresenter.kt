package pt.raldalix.vvmultiservices.ui.vouchers.activities.program

import b10.DownloadFileMapper
import io.reactivex.Observable
import lg0.ProgramVoucherIntents
import lg0.ProgramVoucherViewState
import mg0.VehicleMapper
import ng0.DistanceTime
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.domain.interactors.vouchers.VouchersInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.vouchers.models.ProgramVoucherUI
import s10.StateRenderer
import wk.PlateUtils

/**
 * Each action emits its Loading state first, then exactly one Success or Error state.
 */
class ProgramVoucherActivityPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val vouchersInteractor: VouchersInteractor
) : BaseVVMultiservicesPresenter<ProgramVoucherIntents, ProgramVoucherViewState>() {

    /**
     * Binds the view intents to the observables that produce the view states.
     */
    override fun bindIntents() {
        // Create vehicles observable
        val loadVehiclesState =
            intent(ProgramVoucherIntents::loadVehiclesIntent).switchMap { loadVehicles() }

        // Create distance & time observable
        val loadDistanceTimeState =
            intent(ProgramVoucherIntents::loadDistanceTimeIntent).switchMap { coordinates -> loadDistanceTime(coordinates) }

        // Create download voucher observable
        val downloadVoucherState = intent(ProgramVoucherIntents::downloadVoucherIntent).switchMap { programVoucherId ->
            downloadVoucher(programVoucherId)
        }

        // Create reservation voucher observable
        val reservationVoucherState = intent(ProgramVoucherIntents::reservationVoucherIntent).switchMap { programVoucherUI ->
            reservationVoucher(programVoucherUI)
        }

        // Subscribe the merged states with the view render state method
        val mergedStatesObservable: Observable<ProgramVoucherViewState> = Observable.merge(
            loadVehiclesState,
            loadDistanceTimeState,
            downloadVoucherState,
            reservationVoucherState
        )
        // Each merged stream turns its own errors into an Error state, so a failed request does
        // not end the other streams.
        subscribeViewState(mergedStatesObservable, StateRenderer::render)
    }

    /**
     * Function that makes reservation of the program voucher on the api and returns in the
     * a view state depending on the answer from the api.
     */
    private fun reservationVoucher(programVoucherUI: ProgramVoucherUI): Observable<ProgramVoucherViewState> {
        // plate, startDate and endDate must be non-null. A null one throws while the call is
        // built, before onErrorReturn is attached, so it never becomes ReservationError.
        // ReservationSuccess is emitted only after the reservation completes.
        return vouchersInteractor.reserveParkingVoucher(
            programVoucherUI.id.toInt(),
            programVoucherUI.plate!!,
            programVoucherUI.startDate!!,
            programVoucherUI.endDate!!
        )
            .andThen(
                Observable.just(
                    ProgramVoucherViewState.ReservationSuccess(
                        programVoucherUI
                    ) as ProgramVoucherViewState
                )
            )
            .ofType(ProgramVoucherViewState::class.java)
            .startWith(ProgramVoucherViewState.ReservationLoading)
            .onErrorReturn { ProgramVoucherViewState.ReservationError(it) }
    }

    /**
     * Function that collects the vehicles from the user, keeps the ones with a valid plate and
     * returns a view state depending on the answer from the api.
     */
    private fun loadVehicles(): Observable<ProgramVoucherViewState> {
        // Vehicles with a plate that PlateUtils rejects are dropped. If none pass, VehiclesSuccess
        // still carries an empty list.
        return vehicleIdentifierInteractor.getVehicles(VehicleMapper)
            .flatMapObservable { list ->
                val filteredVehicles = list.filter { PlateUtils.isValid(it.plate) }
                Observable.just(
                    ProgramVoucherViewState.VehiclesSuccess(filteredVehicles)
                )
            }
            .ofType(ProgramVoucherViewState::class.java)
            .startWith(ProgramVoucherViewState.VehiclesLoading)
            .onErrorReturn { ProgramVoucherViewState.VehiclesError(it) }
    }

    /**
     * Function that returns a distance and time view state with empty values.
     */
    private fun loadDistanceTime(coordinates: Coordinates): Observable<ProgramVoucherViewState> {
        // The coordinates are not used. This always emits DistanceTimeLoading and then
        // DistanceTimeSuccess with a default DistanceTime.
        return Observable.just(
            ProgramVoucherViewState.DistanceTimeSuccess(
                DistanceTime()
            ) as ProgramVoucherViewState
        )
            .ofType(ProgramVoucherViewState::class.java)
            .startWith(ProgramVoucherViewState.DistanceTimeLoading)
            .onErrorReturn { ProgramVoucherViewState.DistanceTimeError(it) }
    }

    /**
     * Function that downloads the program voucher file and returns
     * a view state depending on the answer from the api.
     */
    private fun downloadVoucher(id: Int): Observable<ProgramVoucherViewState> {
        // switchMap in bindIntents drops the previous download if a new id arrives, so only the
        // latest request reaches the view.
        return vouchersInteractor.downloadProgramVoucher(DownloadFileMapper, id)
            .flatMapObservable { fileInfo ->
                Observable.just(
                    ProgramVoucherViewState.DownloadVoucherSuccess(
                        fileInfo
                    )
                )
            }
            .ofType(ProgramVoucherViewState::class.java)
            .startWith(ProgramVoucherViewState.DownloadVoucherLoading)
            .onErrorReturn { ProgramVoucherViewState.DownloadVoucherError(it) }

    }

}
