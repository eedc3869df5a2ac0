/*
 * Handles the reorder intent by sending the user's new charging station order to the e-charging
 * interactor and rendering the states that result. UpdatingState, Idle and UpdateError are the
 * states this screen can show for a reorder.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.echarging_sort.activities

import ap.ChargingStationRequest
import i40.EChargingSortIntent
import i40.EChargingSortViewState
import pg.Observable
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer

class EChargingSortActivityPresenter(
    private val interactor: EChargingInteractor
) : BaseVVMultiservicesPresenter<EChargingSortIntent, EChargingSortViewState>() {

    override fun bindIntents() {
        val saveViewState = intent(EChargingSortIntent::reorderEChargings)
            .F0 { updateData(it) }

        render(saveViewState, StateRenderer<EChargingSortViewState>::renderState)
    }

    /**
     * Each reorder intent passes the whole new list to reorderECharging2. A failure is rendered as
     * UpdateError with the throwable attached.
     */
    private fun updateData(newList: List<ChargingStationRequest>): Observable<EChargingSortViewState> = interactor.reorderECharging2(newList)
            .d(Observable.just(EChargingSortViewState.Idle))
            .k(EChargingSortViewState::class.java)
            .z0(EChargingSortViewState.UpdatingState)
            .onErrorReturn { throwable -> EChargingSortViewState.UpdateError(throwable) }
}
