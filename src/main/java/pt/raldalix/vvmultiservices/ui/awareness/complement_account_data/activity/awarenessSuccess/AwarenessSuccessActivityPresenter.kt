/*
 * Updates the account's complementary flag when the view sends the update-complete-data intent.
 * The Boolean from the intent goes to the account interactor. The call's result is turned into
 * view states by ViewStateMapper, with Updating as the state it supplies. Idle and ErrorUpdate are
 * also attached, and all of these are rendered by the intent's render.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity.awarenessSuccess

import awarenesssuccess.AwarenessSuccessIntent
import awarenesssuccess.AwarenessSuccessViewState
import pg.o_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import viewstatemapping.ViewStateMapper

class AwarenessSuccessActivityPresenter(
        private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<AwarenessSuccessIntent, AwarenessSuccessViewState>() {

    /**
     * ViewStateMapper receives the interactor call and Updating together. ErrorUpdate is given as
     * a constructor reference, so its argument is supplied by the stream, not by this method.
     */
    private fun updateCompleteData(value: Boolean): o_2<AwarenessSuccessViewState> = ViewStateMapper.toViewState(
            accountInteractor
                    .updateComplementaryFlag(value),
            AwarenessSuccessViewState.Updating
    )
            .k(AwarenessSuccessViewState::class.java)
            .z0(AwarenessSuccessViewState.Idle)
            .p0(AwarenessSuccessViewState::ErrorUpdate)

    override fun bindIntents() {

        // The Boolean from updateCompleteDataIntent is used directly as the new complementary-flag
        // value.
        val updateComplete = intent(AwarenessSuccessIntent::updateCompleteDataIntent)
            .F0 {
                updateCompleteData(it)
            }
        subscribeViewState(updateComplete, AwarenessSuccessIntent::render)

    }
}
