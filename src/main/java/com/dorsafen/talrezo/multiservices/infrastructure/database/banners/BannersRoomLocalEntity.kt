/*
 * Room row holding one banners snapshot; its list and banner fields are stored as text through
 * BannersTypeConverter.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.banners

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import com.dorsafen.talrezo.multiservices.domain.banners.model.PriorityModel

/**
 * An id of 0 becomes NULL on insert, so SQLite assigns the key.
 */
@Entity(tableName = "Banners")
data class BannersRoomLocalEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val date: Long,
    val priority: List<PriorityModel>,
    val balance: LandingPageBannerEntity.BalancesBanner? = null,
    val prevention: List<LandingPageBannerEntity.PreventionBanner>,
    val marketing: List<LandingPageBannerEntity.MarketingBanner>
)
