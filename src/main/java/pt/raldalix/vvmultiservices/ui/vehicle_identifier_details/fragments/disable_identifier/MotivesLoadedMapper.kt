package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.disable_identifier

import disableidentifier.DisableIdentifierViewState
import motives.MotivesResponse

/**
 * Passed to map so a motives response becomes a renderable MotivesLoaded state.
 */
internal object MotivesLoadedMapper : (MotivesResponse) -> DisableIdentifierViewState.MotivesLoaded {
    override fun invoke(motives: MotivesResponse): DisableIdentifierViewState.MotivesLoaded {
        return DisableIdentifierViewState.MotivesLoaded(motives)
    }
}
