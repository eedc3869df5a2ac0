/*
 * Holds one user's preference list as the remote service returns it; Gson maps each SerializedName
 * key, and the createdAt and updatedAt timestamps may be null.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class UserPreferencesResponseData(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("preferences")
    val preferences: List<PreferenceResponseData> = emptyList(),
    @SerializedName("createdAt")
    val createdAt: Date? = null,
    @SerializedName("updatedAt")
    val updatedAt: Date? = null
): Serializable
