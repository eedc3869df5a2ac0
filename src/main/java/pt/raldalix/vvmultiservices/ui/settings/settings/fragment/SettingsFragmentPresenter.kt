/*
 * Turns each user-type load intent into settings view states and passes them to the base presenter
 * for rendering. Each request emits Loading first, then UserTypeLoaded or Error.
 */
package pt.raldalix.vvmultiservices.ui.settings.settings.fragment

import pg.Observable
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import settingsview.SettingsIntent
import settingsview.SettingsViewState
import viewstate.StateRenderer

class SettingsFragmentPresenter(
    private val sessionInteractor: SessionInteractor
) : BaseVVMultiservicesPresenter<SettingsIntent, SettingsViewState>() {

    override fun bindIntents() {

        val getUserType = intent(SettingsIntent::loadUserTypeIntent)
            .flatMap {
                sessionInteractor.getUserTypeAccessSettings()
                    .flatMapObservable {
                        Observable.just<SettingsViewState>(SettingsViewState.UserTypeLoaded(it))
                    }
                    .ofType(SettingsViewState::class.java)
                    .startWith(SettingsViewState.Loading)
                    .onErrorReturn { SettingsViewState.Error(it) }
            }
        subscribeViewState(getUserType, StateRenderer<SettingsViewState>::render)

    }

}
