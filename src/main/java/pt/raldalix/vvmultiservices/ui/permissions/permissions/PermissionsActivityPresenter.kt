/*
 * Turns each saving-shown-permissions intent from the view into the ShownPermissions state and
 * passes it to the renderer. There is no domain call and no error mapping, and the lambda ignores
 * the intent's value, so every intent leads to the same state.
 */
package pt.raldalix.vvmultiservices.ui.permissions.permissions

import permissions.PermissionsIntents
import permissions.PermissionsViewState
import pg.Observable
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import rendering.StateRenderer

class PermissionsActivityPresenter : BaseVVMultiservicesPresenter<PermissionsIntents, PermissionsViewState>() {

    private fun shownPermissionsState(): Observable<PermissionsViewState> =
        Observable.just(PermissionsViewState.ShownPermissions).k(PermissionsViewState::class.java)

    override fun bindIntents() {
        val savingShownPermissionsIntent = intent(PermissionsIntents::savingShownPermissionsIntent)
        val savingShownPermissionsResult = savingShownPermissionsIntent.F0 { shownPermissionsState() }
        subscribeViewState(savingShownPermissionsResult, StateRenderer<PermissionsViewState>::render)
    }
}
