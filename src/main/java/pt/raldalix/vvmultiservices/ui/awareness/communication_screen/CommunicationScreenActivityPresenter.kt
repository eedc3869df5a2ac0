/*
 * Saves a displayed-alert value for the account and reports the outcome as view states. Each alert
 * value from the view's save-alert intent goes to saveAlertState. That builds a stream from the
 * interactor's save call plus the Saved and Loading states, and it is rendered through the
 * intent's render.
 */
package pt.raldalix.vvmultiservices.ui.awareness.communication_screen

import communicationscreen.CommunicationScreenIntent
import communicationscreen.CommunicationScreenActivityViewState
import pg.o_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter

class CommunicationScreenActivityPresenter(
    private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<CommunicationScreenIntent, CommunicationScreenActivityViewState>() {

    /**
     * The alert Int goes unchanged to saveDisplayedAlert2. Saved comes from a separate stream
     * created with o_2.d0, not from any value the save call returns.
     */
    private fun saveAlertState(alert: Int): o_2<CommunicationScreenActivityViewState> {

        return accountInteractor.saveDisplayedAlert2(alert)
            .d(o_2.d0(CommunicationScreenActivityViewState.Saved))
            .k(CommunicationScreenActivityViewState::class.java)
            .z0(CommunicationScreenActivityViewState.Loading)
    }


    override fun bindIntents() {
        val saveAlert = intent(CommunicationScreenIntent::saveAlertIntent)
            .F0 {
                saveAlertState(it)
            }
        // Every state from the saveAlert stream, Loading and Saved included, reaches the view only
        // through CommunicationScreenIntent::render.
        subscribeViewState(saveAlert, CommunicationScreenIntent::render)

    }
}
