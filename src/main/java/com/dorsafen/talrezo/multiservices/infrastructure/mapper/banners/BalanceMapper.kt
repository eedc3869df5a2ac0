/*
 * Turns the balance section of a remote banner response into a BalancesBanner. Cashback, monthly
 * consumption and cashback expiry are copied across, and the current time of day is added.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners

import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import com.dorsafen.talrezo.multiservices.infrastructure.extension.getTimeOfDay
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner.BalanceRemoteEntity
import java.util.Date
import javax.inject.Inject

class BalanceMapper @Inject constructor() {

    fun mapToBalanceBannerEntity(
        remoteEntity: BalanceRemoteEntity
    ): LandingPageBannerEntity = LandingPageBannerEntity.BalancesBanner(
        timeOfDay = Date().getTimeOfDay(),
        cashback = remoteEntity.cashback,
        monthlyConsumption = remoteEntity.monthlyConsumption,
        expiryCashback = remoteEntity.expiryCashback
    )
}
