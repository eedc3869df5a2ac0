/*
 * Models each kind of banner the landing page can show as a closed set of immutable cases, so a
 * `when` over this type can cover every case exhaustively. Each case holds only the data its
 * banner needs, such as a parking transaction, an e-charging service with its chronometer,
 * suggestion lists, call-to-action models or balance amounts.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model

import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.CTAModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.TimeOfDay
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import java.math.BigDecimal
import java.text.DecimalFormat

sealed class LandingPageBannerUiEntity {

    /**
     * As a data object it has exactly one instance and carries no data.
     */
    data object ErrorBanner :
        LandingPageBannerUiEntity()

    data class EChargingBanner(
        val id: String?,
        val service: ECServiceDataUiModel,
        val profile: AvailableProfileModel?,
        val chronometer: Chronometer
    ) : LandingPageBannerUiEntity()

    data class ParkingBanner(
        val transaction: ParkingTransactionModel
    ) : LandingPageBannerUiEntity()

    /**
     * Each suggestion is a triple of coordinates and two strings, and the coordinates here are
     * required.
     */
    data class ParkingAcceleratorBanner(
        val title: String,
        val description: String,
        val suggestionItems: List<Triple<CoordinatesModel, String, String>>
    ) : LandingPageBannerUiEntity()

    /**
     * Unlike the parking accelerator, suggestion coordinates here may be null.
     */
    data class ElectricAcceleratorBanner(
        val title: String,
        val description: String,
        val suggestionItems: List<Triple<CoordinatesModel?, String, String>>,
    ) : LandingPageBannerUiEntity()

    data class PreventionBanner(
        val title: String,
        val body: String?,
        val cta: CTAModel
    ) : LandingPageBannerUiEntity()

    /**
     * The image is required, but the call-to-action may be null.
     */
    data class MarketingBanner(
        val cta: CTAModel?,
        val image: String
    ) : LandingPageBannerUiEntity()

    data class CooltraBanner(
        val licensePlate: String,
        val chronometer: Chronometer
    ) : LandingPageBannerUiEntity()

    data class FallbackBanner(
        val timeOfDay: TimeOfDay,
    ) : LandingPageBannerUiEntity()

    /**
     * Each amount may be null on its own, and the DecimalFormat travels with the amounts.
     */
    data class BalancesBanner(
        val timeOfDay: TimeOfDay,
        val decimalFormat: DecimalFormat,
        val cashback: BigDecimal?,
        val monthlyConsumption: BigDecimal?,
        val expiryCashback: BigDecimal?
    ) : LandingPageBannerUiEntity()
}
