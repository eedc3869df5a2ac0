/*
 * Converts each landing-page banner from the domain model into its UI model, resolving localized
 * text through the application context and building chronometers from raw start times. The public
 * mapper picks a branch by banner variant. Three private helpers supply accelerator titles,
 * descriptions and charging-point availability labels. Active e-charging services are handed to
 * the injected ActiveServiceUiMapper. As a singleton, one instance and its injected DecimalFormat
 * serve every caller.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.mapper

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceAmountDecimalFormat
import android.content.Context
import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.ActiveServiceUiMapper
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.LandingPageBannerUiEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Strings are fetched from the application context on each mapping call, not cached when the
 * instance is created.
 */
@Singleton
internal class BannersMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    @ConvergenceAmountDecimalFormat private val decimalFormat: DecimalFormat,
    private val activeServiceUiMapper: ActiveServiceUiMapper,
) {
    /**
     * The when is used as an expression with no else branch, so it must cover every banner
     * variant, and a new domain variant needs a branch here. Each charging point becomes a Triple
     * of coordinates, street name and a localized availability label. A missing elapsed time or
     * scooter start date becomes 0L, and a missing license plate becomes an empty string. The
     * e-charging and scooter cases build a new Chronometer and call start() on it every time, so
     * mapping the same entity twice produces two separate chronometers.
     */
    fun mapToBannersUiEntity(entity: LandingPageBannerEntity): LandingPageBannerUiEntity =
        when (entity) {
            is LandingPageBannerEntity.ParkingAcceleratorBanner -> LandingPageBannerUiEntity.ParkingAcceleratorBanner(
                title = getTitleForService(entity.serviceType),
                description = getDescriptionForService(entity.serviceType),
                suggestionItems = entity.suggestionItems,
            )

            is LandingPageBannerEntity.ElectricAcceleratorBanner -> LandingPageBannerUiEntity.ElectricAcceleratorBanner(
                title = getTitleForService(entity.serviceType),
                description = getDescriptionForService(entity.serviceType),
                suggestionItems = entity.suggestionItems.map { chargingPoint ->
                    Triple(
                        chargingPoint.coordinates,
                        chargingPoint.streetName,
                        getAvailability(chargingPoint.availability)
                    )
                }
            )

            is LandingPageBannerEntity.FallbackBanner -> LandingPageBannerUiEntity.FallbackBanner(
                timeOfDay = entity.timeOfDay,
            )

            is LandingPageBannerEntity.BalancesBanner -> LandingPageBannerUiEntity.BalancesBanner(
                timeOfDay = entity.timeOfDay,
                decimalFormat = decimalFormat,
                cashback = entity.cashback,
                monthlyConsumption = entity.monthlyConsumption,
                expiryCashback = entity.expiryCashback,
            )

            is LandingPageBannerEntity.EChargingBanner -> LandingPageBannerUiEntity.EChargingBanner(
                id = entity.service.id,
                service = activeServiceUiMapper.map(entity.service),
                profile = entity.profile,
                chronometer = Chronometer(
                    id = entity.service.id,
                    startDate = entity.elapsedTime ?: 0L
                ).start(),
            )

            is LandingPageBannerEntity.ParkingBanner -> LandingPageBannerUiEntity.ParkingBanner(
                transaction = entity.transaction,
            )

            is LandingPageBannerEntity.CooltraBanner -> LandingPageBannerUiEntity.CooltraBanner(
                licensePlate = entity.activeScooter.licensePlate ?: "",
                chronometer = Chronometer(
                    id = entity.activeScooter.activityStepId,
                    startDate = entity.activeScooter.startDate ?: 0L
                ).start(),
            )

            is LandingPageBannerEntity.PreventionBanner -> LandingPageBannerUiEntity.PreventionBanner(
                title = entity.title,
                body = entity.body,
                cta = entity.cta,
            )

            is LandingPageBannerEntity.MarketingBanner -> LandingPageBannerUiEntity.MarketingBanner(
                cta = entity.cta,
                image = entity.image,
            )

            is LandingPageBannerEntity.ErrorBanner -> LandingPageBannerUiEntity.ErrorBanner
        }

    /**
     * Only PARKING and ELECTRIC have accelerator titles. Any other service type yields an empty
     * string, which is passed to the banner unchanged.
     */
    private fun getTitleForService(serviceType: DigitalServiceType) = when (serviceType) {
        DigitalServiceType.PARKING -> context.getString(R.string.banner_accelerator_parking_title)
        DigitalServiceType.ELECTRIC -> context.getString(R.string.banner_accelerator_electric_title)
        else -> ""
    }

    /**
     * Same selection as getTitleForService but with the description strings, falling back to an
     * empty string in the same way.
     */
    private fun getDescriptionForService(serviceType: DigitalServiceType) = when (serviceType) {
        DigitalServiceType.PARKING -> context.getString(R.string.banner_accelerator_parking_description)
        DigitalServiceType.ELECTRIC -> context.getString(R.string.banner_accelerator_electric_description)
        else -> ""
    }

    /**
     * Labels come from the e-charging module's resources rather than this module's. A null
     * availability, and any value not listed below, gets the no-information label.
     */
    private fun getAvailability(
        availability: ECAvailabilityType?
    ) = when (availability) {
        // A PLANNED point is shown with the same label as an AVAILABLE one.
        ECAvailabilityType.AVAILABLE, ECAvailabilityType.PLANNED -> {
            context.getString(com.dorsafen.talrezo.echargingsdk.presentation.R.string.availability_available_label)
        }

        ECAvailabilityType.PARTIALLY_AVAILABLE -> {
            context.getString(com.dorsafen.talrezo.echargingsdk.presentation.R.string.availability_partial_available_label)
        }

        // A point whose state is CHARGING is labelled as in use.
        ECAvailabilityType.CHARGING -> {
            context.getString(com.dorsafen.talrezo.echargingsdk.presentation.R.string.availability_in_use_label)
        }

        else -> {
            context.getString(com.dorsafen.talrezo.echargingsdk.presentation.R.string.availability_no_information_label)
        }
    }
}
