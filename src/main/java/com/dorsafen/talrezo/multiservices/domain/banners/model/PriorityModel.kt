package com.dorsafen.talrezo.multiservices.domain.banners.model

data class PriorityModel(
    val type: BannerType,
    val serviceTypeId: Int?,
    val interval: Int?,
)
