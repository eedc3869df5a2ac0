/*
 * Outermost of these Gson models: a priority list alongside the banner details, each left null
 * when its key is missing.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner

import com.google.gson.annotations.SerializedName

data class CollectionBannerRemoteEntity(
    @SerializedName("priority") val priority: List<PriorityRemoteEntity>?,
    @SerializedName("bannersDetail") val bannersDetail: BannersDetailRemoteEntity?
)
