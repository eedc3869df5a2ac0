/*
 * Wraps any throwable from the charging favorite call in an EChargingFavoriteError state.
 */
package pt.raldalix.vvmultiservices.ui.map

import fi.l_2
import n80.MapState

internal object MapFragmentPresenterUpdateEChargingFavoriteStatusIntent1_1_2 : l_2<Throwable, MapState> {
    override fun invoke(err: Throwable): MapState = MapState.EChargingFavoriteError(err)
}
