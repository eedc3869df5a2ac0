/*
 * Converts remote prevention banners into landing-page prevention banners in the same order,
 * copying title and body unchanged while the injected CTAMapper builds each call to action.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners

import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner.PreventionRemoteEntity
import javax.inject.Inject

class PreventionMapper @Inject constructor(
    private val ctaMapper: CTAMapper
) {
    fun mapToListOfPreventionBannerEntities(
        list: List<PreventionRemoteEntity>
    ) = list.map { preventionBannerRemoteEntity ->

        LandingPageBannerEntity.PreventionBanner(
            title = preventionBannerRemoteEntity.title,
            body = preventionBannerRemoteEntity.body,
            cta = preventionBannerRemoteEntity.cta.let(ctaMapper::mapToCTAModel)
        )
    }
}
