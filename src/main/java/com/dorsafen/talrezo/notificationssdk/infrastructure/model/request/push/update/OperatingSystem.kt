/*
 * Gson enum whose constants serialize by name; ANDROID is the only value.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.model.request.push.update

import com.google.gson.annotations.SerializedName

enum class OperatingSystem {
    @SerializedName("ANDROID")
    ANDROID,
}
