package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegion
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegionBootstrap
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.regionbootstrap.RegionApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.regionbootstrap.RegionBootstrapApiResponse

/**
 * Extension function to map raw [RegionBootstrapApiResponse] as [LBRegionBootstrap]
 */
internal fun RegionBootstrapApiResponse.mapToLBRegionBootstrap(): LBRegionBootstrap =
    LBRegionBootstrap(
        date = date,
        region = region?.mapToLBRegion()
    )

/**
 * Extension function to map raw [RegionApiResponse] as [LBRegion]
 */
internal fun RegionApiResponse.mapToLBRegion(): LBRegion =
    LBRegion(
        name = name,
        imageUrl = imageUrl
    )
