/*
 * Gson writes the single constant as the string "ANDROID".
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push

import com.google.gson.annotations.SerializedName

enum class OperatingSystem {
    @SerializedName("ANDROID")
    ANDROID
}
