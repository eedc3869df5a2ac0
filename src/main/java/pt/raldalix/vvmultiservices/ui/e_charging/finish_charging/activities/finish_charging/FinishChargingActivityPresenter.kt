/*
 * Presents the finishing of an e-charging session from two intents: one sends an ActivityUpdate's
 * step and user id to the interactor's updateService, the other watches activity update events and
 * checks each step against the session's current step. Both derived FinishChargingViewState
 * streams are passed to o_2.k0 and the result is rendered through StateRenderer. Every step update
 * shares the one StepTracker held by the presenter.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.finish_charging.activities.finish_charging

import activityupdatemapping.ActivityUpdateMapper
import activityupdates.ActivityUpdate
import finishcharging.FinishChargingIntents
import finishcharging.FinishChargingViewState
import pg.o_2
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingInProgressData
import rendering.StateRenderer
import steptracking.StepTracker

class FinishChargingActivityPresenter(private val eChargingInteractor: EChargingInteractor) :
    BaseVVMultiservicesPresenter<FinishChargingIntents, FinishChargingViewState>() {

    /**
     * Created once per presenter and passed to every updateService call, so all update intents of
     * this instance share the same tracker.
     */
    private val stepTracker: StepTracker = StepTracker()

    private fun startEchargingActivityStateUpdate(startedData: EChargingInProgressData): o_2<FinishChargingViewState> {
        return eChargingInteractor.getActivityUpdateEvents(ActivityUpdateMapper)
            .p()
            .f0 { step ->
                // Only a step matching the session's current step counts as a match
                if (step.id == startedData.startedActivity.details.currentStep?.id) {
                    FinishChargingViewState.Matched(step)
                } else {
                    FinishChargingViewState.Idle
                }
            }
            .k(FinishChargingViewState::class.java)
            .z0(FinishChargingViewState.Completed)
            .p0 { FinishChargingViewState.Error(it) }
    }

    private fun updateState(activityUpdate: ActivityUpdate): o_2<FinishChargingViewState> {
        return eChargingInteractor.updateService(
            stepTracker,
            activityUpdate.activityStep,
            activityUpdate.userId
        )
            .z()
            .f0 { FinishChargingViewState.StepUpdated }
            .k(FinishChargingViewState::class.java)
            .z0(FinishChargingViewState.Completed)
            .p0 { FinishChargingViewState.Error(it) }
    }

    override fun bindIntents() {
        val updateStateIntent = intent(FinishChargingIntents::updateStateIntent)
            .F0 { updateState(it) }

        val startEChargingActivityStateUpdateIntent =
            intent(FinishChargingIntents::startEChargingActivityStateUpdateIntent)
                .F0 { startEchargingActivityStateUpdate(it) }

        val state = o_2.k0(updateStateIntent, startEChargingActivityStateUpdateIntent)
        subscribeTo(state, StateRenderer::renderState)
    }
}
