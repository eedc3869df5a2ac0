/*
 * Builds the contacts screen state when the initial load intent fires. The client support URL from
 * AccountInteractor is combined with the social networks from remote config into a single Loaded
 * state. Each state is rendered through StateRenderer.render. getSocialNetworks also sets up a
 * Loading state and maps any failure to an Error state wrapping the throwable.
 */
package pt.raldalix.vvmultiservices.ui.contacts

import contactsview.ContactsFragmentView
import contactsview.ContactsFragmentViewState
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import remoteconfig.RemoteConfigInteractor
import socialnetwork.SocialNetwork
import viewstate.StateRenderer

class ContactsFragmentPresenter(
        private val accountInteractor: AccountInteractor,
        private val remoteConfigInteractor: RemoteConfigInteractor) : BaseVVMultiservicesPresenter<ContactsFragmentView, ContactsFragmentViewState>() {

    override fun bindIntents() {
        val startInitialLoading = intent(ContactsFragmentView::initialLoadIntent)
                .F0 { getSocialNetworks() }
        subscribeViewState(startInitialLoading, StateRenderer::render)
    }

    private fun getSocialNetworks(): o_2<ContactsFragmentViewState> {
        return v_2
                .I(
                        accountInteractor
                                .clientSupportUrl2,
                        v_2.r(remoteConfigInteractor
                                .socialNetworks()
                                .map { SocialNetwork(it.name, it.url) }),
                        { clientSupportUrl: String, socialNetworkList: List<SocialNetwork> ->
                            ContactsFragmentViewState.Loaded(clientSupportUrl, socialNetworkList)
                        })
                .z()
                .k(ContactsFragmentViewState::class.java)
                .z0(ContactsFragmentViewState.Loading)
                .p0 { ContactsFragmentViewState.Error(it) }
    }
}
