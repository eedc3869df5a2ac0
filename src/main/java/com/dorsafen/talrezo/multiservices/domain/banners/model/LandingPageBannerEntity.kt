/*
 * Models each kind of landing page banner as one subtype of a sealed, Serializable hierarchy, so a
 * `when` over an instance can be exhaustive and adding a subtype makes every such `when` handle
 * it. The subtypes only carry data, and several wrap models from other domain packages.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.accelerator.ElectricAcceleratorItemModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import java.io.Serializable
import java.math.BigDecimal

/**
 * Java serialization of any subtype fails at runtime if a field's type, such as an imported model
 * or CTAModel, is not itself Serializable.
 */
sealed class LandingPageBannerEntity: Serializable {
    /**
     * The amounts are nullable, so a balance banner can be built when some figures are absent.
     */
    data class BalancesBanner(
        val timeOfDay: TimeOfDay,
        val cashback: BigDecimal?,
        val monthlyConsumption: BigDecimal?,
        val expiryCashback: BigDecimal?,
    ): LandingPageBannerEntity()
    /**
     * Consumers must handle an active service with no profile or elapsed time.
     */
    data class EChargingBanner(
        val service: ActiveServicesModel,
        val profile: AvailableProfileModel?,
        val elapsedTime: Long?
    ): LandingPageBannerEntity()
    data class CooltraBanner(val activeScooter: ActiveScooterModel): LandingPageBannerEntity()
    data class PreventionBanner(
        val title: String,
        val body: String?,
        val cta: CTAModel
    ): LandingPageBannerEntity()
    data class FallbackBanner(val timeOfDay: TimeOfDay): LandingPageBannerEntity()
    /**
     * As a data object it is a single instance with a readable toString.
     */
    data object ErrorBanner: LandingPageBannerEntity()
    data class MarketingBanner(val cta: CTAModel?, val image: String): LandingPageBannerEntity()

    data class ElectricAcceleratorBanner(
        val serviceType: DigitalServiceType,
        val suggestionItems: List<ElectricAcceleratorItemModel>
    ): LandingPageBannerEntity()

    /**
     * Each Triple holds a coordinate and two strings known only by position, so builders and
     * readers must keep the same order.
     */
    data class ParkingAcceleratorBanner(
        val serviceType: DigitalServiceType,
        val suggestionItems: List<Triple<CoordinatesModel, String, String>>
    ): LandingPageBannerEntity()

    data class ParkingBanner(val transaction: ParkingTransactionModel): LandingPageBannerEntity()
}
