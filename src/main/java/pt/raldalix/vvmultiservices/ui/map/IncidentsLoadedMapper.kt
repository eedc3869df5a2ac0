/*
 * Builds MapState.IncidentsLoaded by joining incident data captured at construction with the
 * user's session validity given on each call.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import u60.Incidents
import u60.IncidentsParams

internal class IncidentsLoadedMapper(
    private val params: IncidentsParams
) : (Boolean) -> MapState.IncidentsLoaded {
    override fun invoke(userHasValidSession: Boolean): MapState.IncidentsLoaded {
        // Field names differ: params.text becomes options and params.count becomes totalIncidents,
        // while only userHasValidSession comes from the call.
        val incidents = Incidents(
            incidents = params.incidents,
            options = params.text,
            totalIncidents = params.count,
            userHasValidSession = userHasValidSession
        )
        return MapState.IncidentsLoaded(incidents = incidents)
    }
}
