/*
 * Recovers from any error by emitting a fixed string instead of failing.
 */
package pt.raldalix.domain.interactors.e_charging

import pg.Single
import pg.SingleSource

internal object UserIdFallback : (Throwable) -> SingleSource<String> {

    override fun invoke(e: Throwable): SingleSource<String> =
        Single.just("")
}
