/*
 * Formats a consumption quantity with the injected number format and appends its unit, giving an
 * empty string when anything is missing.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper

import com.dorsafen.talrezo.echargingsdk.presentation.di.ChargerConsumptionDecimalFormat
import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel
import java.text.DecimalFormat
import javax.inject.Inject

class ConsumptionUiMapper @Inject constructor(
    @ChargerConsumptionDecimalFormat private val decimalFormat: DecimalFormat
) {
    fun map(consumption: ConsumptionModel?): String {
        // Both quantity and unit must be non-null, and the unit is joined to the number with no
        // space.
        return consumption?.quantity?.let { quantity ->
            consumption.unit?.let { unit ->
                decimalFormat.format(quantity) + unit
            }
        } ?: ""
    }
}
