/*
 * Handles two flag updates from the missing-data screen. The remote update sets the complementary
 * flag and then reads the commercial-info email into UpdateComplete. The local update first looks
 * up the user id and then sets that user's flag, giving LocalUpdated. Both intent streams are
 * passed together to o_2.h0, and the result is rendered by the intent's render.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity.missing_data

import missingdata.MissingDataIntent
import missingdata.MissingDataViewState
import pg.o_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter

class MissingDataActivityPresenter(
        private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<MissingDataIntent, MissingDataViewState>() {

    private fun updateCompleteData(value: Boolean): o_2<MissingDataViewState> {

        // Only the complementary-flag update is set up here; it is combined with the email read
        // below.
        val first = accountInteractor
            .updateComplementaryFlag(value)
        // A null email becomes an empty string, so UpdateComplete always carries a String; with no
        // email, the state is UpdateComplete("").
        val second = accountInteractor.getCommercialInfoEmail().z()
            .f0 { MissingDataViewState.UpdateComplete(it ?: "") }

        return first.d(second)
            .k(MissingDataViewState::class.java)
            .z0(MissingDataViewState.Updated)
            .p0(MissingDataViewState::ErrorUpdate)
    }

    /**
     * updateUserFlag depends on the id from getUserId, so the flag update is built inside that
     * lookup.
     */
    private fun updateLocalCompleteData(value: Boolean): o_2<MissingDataViewState> {

        return accountInteractor.getUserId().n { userId ->
            accountInteractor
                    .updateUserFlag(value, userId)
                    .n {
                        // LocalUpdated is emitted as a new stream once updateUserFlag's result
                        // arrives, and it does not depend on that result's value.
                        o_2.d0(MissingDataViewState.LocalUpdated)
                    }
                    .k(MissingDataViewState::class.java)
                    .z0(MissingDataViewState.Loading)
                    .p0(MissingDataViewState::ErrorLocalUpdate)
        }

    }

    override fun bindIntents() {

        val updateComplete = intent(MissingDataIntent::updateCompleteDataIntent)
            .F0 {
                updateCompleteData(it)
            }

        val localUpdate = intent(MissingDataIntent::updateLocalCompleteDataIntent)
            .F0 {
                updateLocalCompleteData(it)
            }

        // Local and remote updates share one render subscription, so states from either intent
        // reach the same render call.
        subscribeViewState(o_2.h0(localUpdate, updateComplete), MissingDataIntent::render)

    }
}
