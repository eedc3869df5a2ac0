/*
 * Passes the user-session Boolean unchanged into MapState.UserSession, the success counterpart of
 * UserSessionErrorMapper.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState

internal object UserSessionLoadedMapper : (Boolean) -> MapState.UserSession {
    override fun invoke(userSession: Boolean): MapState.UserSession {
        return MapState.UserSession(userSession)
    }
}
