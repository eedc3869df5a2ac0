/*
 * Wraps a list of preference id and value pairs as the JSON body's preferences array.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPreferencesUpdateRequestData(
    @SerializedName("preferences")
    val preferences: List<PreferenceRequestData>
): Serializable
