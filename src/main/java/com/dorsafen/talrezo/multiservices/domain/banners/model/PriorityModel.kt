/*
 * Pairs a banner type with an optional service type id and interval, and is Serializable.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model

import java.io.Serializable

data class PriorityModel(
    val type: BannerType,
    val serviceTypeId: Int?,
    val interval: Int?,
): Serializable
