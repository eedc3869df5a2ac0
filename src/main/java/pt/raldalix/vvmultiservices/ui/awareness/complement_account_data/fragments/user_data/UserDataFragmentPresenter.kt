/*
 * Presents the user-data screen by turning two view intents, loading and updating user info, into
 * streams of UserDataViewState built from AccountInteractor calls. bindIntents passes each intent
 * to its private builder, joins the two results with o_2.h0 and hands them to subscribeViewState,
 * whose callback renders each state on the view.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.fragments.user_data

import pg.o_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import userdata.UserDataIntent
import userdata.UserDataViewState
import userdetails.UserDetailsSource
import userinfo.UserInfo

class UserDataFragmentPresenter(
    private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<UserDataIntent, UserDataViewState>() {

    /**
     * Private properties
     */
    private val request = UserDetailsSource

    /**
     * Accessible methods
     */
    override fun bindIntents() {
        // The lambda ignores the load intent's value, so every load asks for the same account data
        // through the fixed UserDetailsSource request.
        val loadedData = intent { it.loadUserData() }
            .F0 { startInitialLoading() }

        val updatedData = intent { it.updateUserInfo() }
            .F0 { updateUserInfo(it) }

        val allIntents = o_2.h0(
            updatedData, loadedData
        )

        subscribeViewState(allIntents) { view, viewState -> view.render(viewState) }
    }


    /**
     * Private methods
     */
    private fun startInitialLoading(): o_2<UserDataViewState> {
        // A successful read becomes Loaded(info). LoadingUserData and ErrorUserData, which wraps
        // the thrown error, are the other states this chain can produce.
        return accountInteractor.getAccountInformation(request)
            .s { info -> UserDataViewState.Loaded(info) }
            .z()
            .k(UserDataViewState::class.java)
            .z0(UserDataViewState.LoadingUserData)
            .p0 { e -> UserDataViewState.ErrorUserData(e) }

    }

    private fun updateUserInfo(userInfo: UserInfo): o_2<UserDataViewState> {
        // The update call's own result is never mapped: UserInfoUpdated comes from o_2.d0, and
        // UpdatingUserInfo and ErrorUpdate are the other states.
        return accountInteractor.updateUserInfo(userInfo)
            .d(o_2.d0(UserDataViewState.UserInfoUpdated))
            .k(UserDataViewState::class.java)
            .z0(UserDataViewState.UpdatingUserInfo)
            .p0 { e ->  UserDataViewState.ErrorUpdate(e) }
    }

}
