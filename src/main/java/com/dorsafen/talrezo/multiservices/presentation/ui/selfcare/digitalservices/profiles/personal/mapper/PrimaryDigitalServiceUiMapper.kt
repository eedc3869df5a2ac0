/*
 * Turns the optional parking/electric and transports/cooltra domain models into one
 * PrimaryDigitalServiceUiModel per pair. Null services are left out of the list. The pair's
 * payment method comes from whichever service isActive reports as active.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.PrimaryDigitalServiceUiModel
import javax.inject.Inject

class PrimaryDigitalServiceUiMapper @Inject constructor() {

    fun mapParkingAndElectricServices(
        allowEditPaymentMethod: Boolean,
        parkingService: PrimaryDigitalServiceModel?,
        electricService: PrimaryDigitalServiceModel?
    ): PrimaryDigitalServiceUiModel {
        val parkingIsActive = parkingService.isActive()
        val electricIsActive = electricService.isActive()

        val services = buildList {
            parkingService?.let { add(it) }
            electricService?.let { add(it) }
        }

        // When both services are active, the electric service's method wins; when neither is
        // active, paymentMethod is null. Example: parking ACTIVE and electric DISABLED both count
        // as active, so electric's method is used.
        val paymentMethod = when {
            parkingIsActive && !electricIsActive -> parkingService?.paymentMethod
            !parkingIsActive && electricIsActive -> electricService?.paymentMethod
            parkingIsActive && electricIsActive -> electricService?.paymentMethod
            else -> null
        }

        return PrimaryDigitalServiceUiModel(services, paymentMethod, allowEditPaymentMethod)
    }

    fun mapMobilityServices(
        transportsService: PrimaryDigitalServiceModel?,
        cooltraService: PrimaryDigitalServiceModel?
    ): PrimaryDigitalServiceUiModel {
        val transportsIsActive = transportsService.isActive()
        val cooltraIsActive = cooltraService.isActive()

        val services = buildList {
            transportsService?.let { add(it) }
            cooltraService?.let { add(it) }
        }

        val paymentMethod = when {
            transportsIsActive && !cooltraIsActive -> transportsService?.paymentMethod
            !transportsIsActive && cooltraIsActive -> cooltraService?.paymentMethod
            transportsIsActive && cooltraIsActive -> cooltraService?.paymentMethod
            else -> null
        }

        // Mobility groups never allow payment editing. isMobilityModalityActive mirrors only the
        // transports service's state, and cooltra's method is preferred when both services are
        // active.
        return PrimaryDigitalServiceUiModel(services, paymentMethod, false, transportsIsActive)
    }
}
