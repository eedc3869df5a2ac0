/*
 * Drives the charging-in-progress screen. A start-initial-loading intent asks the interactor
 * whether the ongoing-services tutorial is required, and the answer becomes a view state that
 * StateRenderer renders.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.activity.charging_inprogress

import charginginprogress.ChargingInProgressIntent
import charginginprogress.ChargingInProgressViewState

import pg.o_2

import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter

import rendering.StateRenderer

class ChargingInProgressActivityPresenter(
    private val eChargingInteractor: EChargingInteractor
) : BaseVVMultiservicesPresenter<ChargingInProgressIntent, ChargingInProgressViewState>() {

    override fun bindIntents() {
        val initialLoading = intent(ChargingInProgressIntent::startInitialLoadingIntent)
            .F0 { startInitialLoadingIntent() }

        render(initialLoading, StateRenderer::render)
    }

    /**
     * The interactor's answer is wrapped in Loaded. The Error lambda ignores its argument and
     * yields ChargingInProgressViewState.Error itself, so no cause is carried into this state,
     * unlike in the other presenters.
     */
    private fun startInitialLoadingIntent(): o_2<ChargingInProgressViewState> {
        return eChargingInteractor.checkIfOnGoingServicesTutorialRequired()
            .s { ChargingInProgressViewState.Loaded(it) }
            .z()
            .k(ChargingInProgressViewState::class.java)
            .z0(ChargingInProgressViewState.Loading)
            .p0 { ChargingInProgressViewState.Error }
    }

}
