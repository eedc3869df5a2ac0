/*
 * Loads the data for the user details screen on each initial-loading intent and passes each
 * resulting UserDetailsViewState to StateRenderer::render. Each load makes two requests, account
 * information tagged with the USER_DETAILS source and the customer business profile, and merges
 * both results into one UserDataLoaded state. Loading is supplied as a state, and a failure is
 * wrapped in ErrorUserData.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.user_details

import models.UserInfo
import pg.o_2
import pg.v_2
import pt.raldalix.domain.deprecated.repositories.account.model.CustomerBusinessProfileEntity
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import sources.UserDetailsSource
import userdetails.UserDetailsIntent
import userdetails.UserDetailsViewState
import views.StateRenderer

class UserDetailsFragmentPresenter(
    private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<UserDetailsIntent, UserDetailsViewState>() {

    /**
     * Passed as sourceType to getAccountInformation on every load.
     */
    private val userDetailsSource = UserDetailsSource.USER_DETAILS

    override fun initialIntentFilters() {

        // 1. Intent transformation
        val startInitialLoadingIntent =
            intent(UserDetailsIntent::initialLoadingIntent)

        // 2. Intent -> ViewState
        val startInitialLoadingState: o_2<UserDetailsViewState> =
            startInitialLoadingIntent.F0 { startInitialLoading() }

        subscribeViewState(startInitialLoadingState, StateRenderer::render)
    }

    /**
     * Takes no input because the intent's value is dropped by the lambda that calls this, so every
     * load requests the same data.
     */
    private fun startInitialLoading(): o_2<UserDetailsViewState> =
        v_2.I(
            accountInteractor.getAccountInformation(sourceType = userDetailsSource),
            accountInteractor.getCustomerBusinessProfile()
        ) { userInfo: UserInfo, customerBusinessProfile: CustomerBusinessProfileEntity ->
            UserDetailsViewState.UserDataLoaded(
                userInfo,
                customerBusinessProfile
            )
        }
            .z()
            .k(UserDetailsViewState::class.java)
            .z0(UserDetailsViewState.Loading)
            .p0(UserDetailsViewState::ErrorUserData)
}
