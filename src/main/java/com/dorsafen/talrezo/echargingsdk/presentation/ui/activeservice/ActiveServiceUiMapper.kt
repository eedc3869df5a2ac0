/*
 * Turns charging-domain data into the display model for the active-service screens, for both a
 * service still running and a finished transaction. Both map overloads use the same private
 * extensions to build the status label and the formatted address. They hand duration and
 * consumption formatting to the injected mappers. Labels are read from string resources through
 * the application context.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice

import android.content.Context

import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.ConsumptionUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.DurationUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel
import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ActiveServiceUiMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val consumptionUiMapper: ConsumptionUiMapper,
    private val durationUiMapper: DurationUiMapper
) {

    /**
     * For a running service, the status label follows the service's own status, and chargeSpeed is
     * copied from its type.
     */
    fun map(service: ActiveServicesModel): ECServiceDataUiModel {
        return ECServiceDataUiModel(
            status = service.status.toStatusValue(),
            address = service.location?.address.toAddressFormatValue(),
            shortName = service.location?.name.orEmpty(),
            chargeSpeed = service.type,
            duration = durationUiMapper.mapToHourMinuteSecond(service.duration),
            consumption = consumptionUiMapper.map(service.consumption)
        )
    }

    /**
     * A transaction counts as finished, so its status is always the terminated label, whatever it
     * holds; chargeSpeed is not passed, so the model's default applies.
     */
    fun map(service: TransactionModel): ECServiceDataUiModel {
        return ECServiceDataUiModel(
            status = context.getString(R.string.charge_status_terminate),
            address = service.location?.address.toAddressFormatValue(),
            shortName = service.location?.name.orEmpty(),
            duration = durationUiMapper.mapToHourMinuteSecond(service.duration),
            consumption = consumptionUiMapper.map(service.consumption)
        )
    }

    /**
     * Any status other than ACTIVE or TERMINATED, and also null, gives an empty label.
     */
    private fun ActivityStatusEnum?.toStatusValue() = when (this) {
        ActivityStatusEnum.ACTIVE -> context.getString(R.string.charge_status_active)
        ActivityStatusEnum.TERMINATED -> context.getString(
            R.string.charge_status_terminate
        )

        null -> ""
        else -> ""
    }

    /**
     * Gives the address only when both city and street are present; otherwise it returns an empty
     * string rather than a partial one. For example, a null city with a known street gives "".
     */
    private fun AddressModel?.toAddressFormatValue(): String {
        var address = ""

        if (this != null) {
            val city = this.city
            val street = this.street
            if (city != null && street != null) {
                // The resource receives city first and street second, so the format string must
                // take its arguments in that order.
                address = context.getString(R.string.charge_status_address, city, street)
            }
        }

        return address
    }
}
