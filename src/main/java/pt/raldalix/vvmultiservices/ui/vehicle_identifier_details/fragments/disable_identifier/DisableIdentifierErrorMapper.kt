/*
 * Wraps any error from the disable request in a DisableError view state, for the presenter's
 * onErrorReturn.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.disable_identifier

import disableidentifier.DisableIdentifierViewState

internal object DisableIdentifierErrorMapper : (Throwable) -> DisableIdentifierViewState {
    override fun invoke(e: Throwable): DisableIdentifierViewState {
        return DisableIdentifierViewState.DisableError(e)
    }
}
