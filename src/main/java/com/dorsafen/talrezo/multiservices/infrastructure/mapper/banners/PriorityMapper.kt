/*
 * Turns the server's banner priority list into priority models, converting each type string into a
 * BannerType constant.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners

import com.dorsafen.talrezo.multiservices.domain.banners.model.BannerType
import com.dorsafen.talrezo.multiservices.domain.banners.model.PriorityModel
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner.PriorityRemoteEntity
import javax.inject.Inject

class PriorityMapper @Inject constructor() {
    fun mapToPriorityModel(
        priorities: List<PriorityRemoteEntity>?
    ) = priorities?.map { priority ->
        PriorityModel(
            type = BannerType.valueOf(priority.type),
            serviceTypeId = priority.serviceTypeId,
            interval = priority.interval
        )
    }
}
