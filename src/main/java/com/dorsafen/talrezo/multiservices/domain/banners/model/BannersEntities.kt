/*
 * Groups banners by kind: one optional balance banner plus nullable prevention and marketing
 * lists.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model

import java.io.Serializable

data class BannersEntities(
    val balance: LandingPageBannerEntity?,
    val prevention: List<LandingPageBannerEntity>?,
    val marketing: List<LandingPageBannerEntity>?
): Serializable
