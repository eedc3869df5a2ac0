/*
 * Immutable theme model bundling account, color, currency, font, icon, skin and vehicle parts;
 * every field is nullable, so readers must handle absence.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.common.model.LBCurrency
import java.io.Serializable

data class LBTheme(
    val account: LBThemeAccount?,
    val color: LBThemeColor?,
    val currencyList: List<LBCurrency>?,
    val font: LBFont?,
    val icons: LBThemeIcon?,
    val skin: String?,
    val vehicle: LBThemeVehicle?,
) : Serializable
