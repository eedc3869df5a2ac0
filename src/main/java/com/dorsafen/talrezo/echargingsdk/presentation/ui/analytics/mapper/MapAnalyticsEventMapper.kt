/*
 * Supplies analytics event names and on-screen labels for the electric map screen, all read from
 * string resources via the application context. Fixed events and labels are plain lookups. The
 * three station events take a station name, normalize it with removeDiacritics and toSnakeCase,
 * and pass it as the single format argument of their template.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.commons.core.kotlin.common.removeDiacritics
import com.dorsafen.commons.core.kotlin.common.toSnakeCase
import com.dorsafen.talrezo.echargingsdk.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class MapAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Always hands param to getString, as null when omitted; templates without a placeholder
     * ignore it, since String.format drops unused trailing arguments.
     */
    private fun getValue(@StringRes name: Int, param: String? = null) =
        context.getString(name, param)

    fun getAccessMapEvent() =
        getValue(R.string.access_electric_map)

    fun getStartChargingClickEvent() =
        getValue(R.string.click_cta_charge)

    fun getViewRouteClickEvent() =
        getValue(R.string.click_view_route)

    fun getHistoryClickEvent() =
        getValue(R.string.click_icon_history)

    fun getSearchStationsClickEvent() =
        getValue(R.string.click_search_stations)

    fun getFilterFavoritesClickEvent() =
        getValue(R.string.click_filter_favorites)

    fun getFilterAllClickEvent() =
        getValue(R.string.click_filter_all)

    fun getCenterOnUserClickEvent() =
        getValue(R.string.click_center_on_user)

    /**
     * The raw name is normalized before being inserted, the same way as in the two favorite events
     * below, so all three station events carry the name in one form.
     */
    fun getStationClickEvent(name: String) =
        getValue(R.string.click_station, name.removeDiacritics().toSnakeCase())

    fun getSaveStationAsFavoriteClickEvent(name: String) =
        getValue(R.string.click_save_station_as_favorite, name.removeDiacritics().toSnakeCase())

    fun getRemoveFavoriteStationClickEvent(name: String) =
        getValue(R.string.click_remove_favorite_station, name.removeDiacritics().toSnakeCase())

    fun getCloseElectricClickEvent() =
        getValue(R.string.click_close_electric)

    /**
     * From here down the getters return display labels rather than event names, each a plain
     * lookup with the null default argument.
     */
    fun getSearchBarLabel() =
        getValue(R.string.search_charging_station)

    fun getViewRouteLabel() =
        getValue(R.string.station_route_button_label)

    fun getChargeLabel() =
        getValue(R.string.station_charge_button_label)

    fun getInstructionsHeaderLabel() =
        getValue(R.string.station_charging_instruction_title)

    fun getStartChargingLabel() =
        getValue(R.string.button_start_charging)
}
