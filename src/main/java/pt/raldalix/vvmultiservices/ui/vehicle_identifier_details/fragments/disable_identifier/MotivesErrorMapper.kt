package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.disable_identifier

import disableidentifier.DisableIdentifierViewState

/**
 * Wraps any motives loading failure, unfiltered, as the view's error state.
 */
internal object MotivesErrorMapper : (Throwable) -> DisableIdentifierViewState {
    override fun invoke(e: Throwable): DisableIdentifierViewState {
        return DisableIdentifierViewState.MotivesError(e)
    }
}
