/*
 * Turns a failed user-session check into MapState.UserSessionError, which holds the Throwable.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object UserSessionErrorMapper : (Throwable) -> MapState {
    override fun invoke(error: Throwable): MapState = MapState.UserSessionError(error)
}
