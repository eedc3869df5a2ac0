/*
 * Converts the session's userId with toString and emits it as a single value.
 */
package pt.raldalix.domain.interactors.e_charging

import pg.Single
import pg.SingleSource
import pp.DeprecatedSessionEntity

internal object UserIdMapper : (DeprecatedSessionEntity) -> SingleSource<String> {

    override fun invoke(session: DeprecatedSessionEntity): SingleSource<String> =
        Single.just(session.userId.toString())
}
