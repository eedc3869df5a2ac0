/*
 * Maps loyalty web view intents to LoyaltyViewState streams, adding one custom stream to those
 * from WebViewBaseActivityPresenter. Each updateUserIntent value is a pair of a
 * network-availability flag and an optional URL suffix, which updateUser feeds into a chain built
 * on the session interactor's user-info update.
 */
package pt.raldalix.vvmultiservices.ui.loyalty.web_view.activity

import android.net.Uri
import loyaltywebview.LoyaltyIntent
import loyaltywebview.LoyaltyViewState
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.web_view.base.activity.WebViewBaseActivityPresenter

class LoyaltyWebViewActivityPresenter(
    sessionInteractor: SessionInteractor
) : WebViewBaseActivityPresenter<LoyaltyIntent, LoyaltyViewState>(sessionInteractor) {

    override fun getCustomIntentList(): List<o_2<LoyaltyViewState>> = listOf(
        intentsOf(LoyaltyIntent::updateUserIntent).F0 { pair -> updateUser(pair.first, pair.second) }
    )

    override fun getViewState() = LoyaltyViewState()

    //region updateUser()
    private fun updateUser(
        isNetworkAvailable: Boolean,
        silentUrlSuffix: Uri?
    ): o_2<LoyaltyViewState> {
        // UpdateUser carries both arguments back unchanged, so the view gets the same flag and
        // nullable suffix it sent; Loading and Error are the only other states this chain
        // references.
        return sessionInteractor.updateDeprecatedSessionWithUserInfo()
            .d(
                o_2.d0(LoyaltyViewState.UpdateUser(isNetworkAvailable, silentUrlSuffix))
            )
            .k(LoyaltyViewState::class.java)
            .z0(LoyaltyViewState.Loading)
            .p0(LoyaltyViewState::Error)
    }
    //endregion
}
