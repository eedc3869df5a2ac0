/*
 * Converts a nullable list of priority names into BannerType values in the same order, and returns
 * null for a null list.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners

import com.dorsafen.talrezo.multiservices.domain.banners.model.BannerType
import javax.inject.Inject

class BannerTypeMapper @Inject constructor() {

    fun mapToBannerTypeList(priorities: List<String>?) = priorities?.map { priority ->
        mapToBannerType(priority)
    }

    private fun mapToBannerType(bannerType: String): BannerType {
        // valueOf throws IllegalArgumentException for any name that does not exactly match a
        // constant.
        return BannerType.valueOf(bannerType)
    }
}
