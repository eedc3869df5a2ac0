/*
 * Presenter for the program trip detail screen, where loading a detail and buying a program are
 * each mapped from an intent carrying a ProgramTripDetail to a stream of ProgramTripViewState
 * values. Both streams are combined and rendered through StateRenderer::render. Both paths build
 * the same BuyRequest from the detail with buildRequest, and the buy path also attaches the detail
 * itself through withDetail. Each path wraps its interactor result in a success state, supplies
 * its own starting state and turns any throwable into its matching error state.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail

import pg.o_2
import programtrip.ProgramTripIntent
import programtrip.ProgramTripViewState
import pt.raldalix.domain.interactors.programs_trip.ProgramsTripInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.models.ProgramTripDetail
import purchase.BuyRequest
import renderer.StateRenderer

class ProgramTripDetailActivityPresenter(
    private val programsTripInteractor: ProgramsTripInteractor
) : BaseVVMultiservicesPresenter<ProgramTripIntent, ProgramTripViewState>() {

    override fun bindIntents() {

        val loadDetailProgramTripState = intents(ProgramTripIntent::loadDetailProgramTrip)
            .F0 { detail ->
                return@F0 loadInitial(detail)
            }

        val onBuyState = intents(ProgramTripIntent::buy)
            .F0 { detail ->
                return@F0 buyProgram(detail)
            }

        // The load and buy state streams feed the single stream handed to render.
        val stateObservable = o_2.h0(
            loadDetailProgramTripState,
            onBuyState
        )

        render(stateObservable, StateRenderer::render)
    }

    private fun loadInitial(
        detail: ProgramTripDetail,
    ): o_2<ProgramTripViewState> {
        // Requires detail.id to be non-null. The !! throws a NullPointerException while this call
        // is being built, before the error lambda below is attached. The fetched detail is wrapped
        // unchanged in LoadedDetail.
        return programsTripInteractor.getProgramTripDetail(
            buildRequest(detail),
            detail.id!!
        )
            .z()
            .f0 { programTripDetail ->

                return@f0 ProgramTripViewState.LoadedDetail(programTripDetail)
            }
            .k(ProgramTripViewState::class.java)
            .z0(ProgramTripViewState.LoadingDetail)
            .p0 { throwable ->
                ProgramTripViewState.ProgramTripError(throwable)
            }
    }

    /**
     * Copies seven fields from the detail. The id is not part of the request; loadInitial passes
     * it as a separate argument.
     */
    private fun buildRequest(detail: ProgramTripDetail) = BuyRequest(
        customerNumber = detail.customerNumber,
        tripDate = detail.tripDate,
        startDate = detail.startDate,
        endDate = detail.endDate,
        passengers = detail.passengers,
        bookingRef = detail.bookingRef,
        adultPrice = detail.adultPrice
    )

    private fun buyProgram(
        detail: ProgramTripDetail,
    ): o_2<ProgramTripViewState> {
        // The value from getProgramTripUrl, named position here, is wrapped unchanged in
        // BuyProgramLoading, and any throwable becomes BuyProgramError.
        return programsTripInteractor.getProgramTripUrl(
            buildRequest(detail).withDetail(detail)
        )
            .z()
            .f0 { position ->
                return@f0 ProgramTripViewState.BuyProgramLoading(position)
            }
            .k(ProgramTripViewState::class.java)
            .z0(ProgramTripViewState.BuyProgramStarted)
            .p0 { throwable ->
                ProgramTripViewState.BuyProgramError(throwable)
            }
    }
}
