/*
 * Names the operating system sent in push requests; Gson writes ANDROID.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.pushnotificationamanager

import com.google.gson.annotations.SerializedName

enum class OperatingSystem {
    @SerializedName("ANDROID")
    ANDROID
}
