/*
 * Bundles an optional priority list with optional grouped banners, and either may be null.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model

import java.io.Serializable

data class CollectionBannerModel(
    val priority: List<PriorityModel>?,
    val bannersEntities: BannersEntities?
): Serializable
