/*
 * Turns remote marketing banner records into landing-page marketing banners, one per record and in
 * the same order, with the injected CTAMapper converting each call to action.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners

import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner.MarketingRemoteEntity
import javax.inject.Inject

class MarketingMapper @Inject constructor(
    private val ctaMapper: CTAMapper
) {
    fun mapToListOfMarketingBannerEntities(
        list: List<MarketingRemoteEntity>
    ) = list.map { marketingBannerRemoteEntity ->
        LandingPageBannerEntity.MarketingBanner(
            cta = marketingBannerRemoteEntity.cta?.let(ctaMapper::mapToCTAModel),
            image = marketingBannerRemoteEntity.image
        )
    }
}
