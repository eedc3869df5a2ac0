/*
 * Holds the processing settings that Gson reads from a JSON response, with each property bound by
 * @SerializedName to the key of the same name.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin also emits a no-argument constructor
 * that Gson can use, and any key missing from the JSON stays null.
 */
data class ProcessingApiResponse(
    @SerializedName("waitClick")
    val waitClick: Boolean? = null,
    @SerializedName("sameBeacon")
    val sameBeacon: Boolean? = null,
    @SerializedName("validationKey")
    val validationKey: String? = null,
    @SerializedName("encryptionKey")
    val encryptionKey: String? = null,
    @SerializedName("encryptionProtocol")
    val encryptionProtocol: Long? = null,
    @SerializedName("appProtocol")
    val appProtocol: Long? = null,
    @SerializedName("activationCommand")
    val activationCommand: String? = null,
    @SerializedName("terminationCommand")
    val terminationCommand: String? = null,
    @SerializedName("commandUrl")
    val commandUrl: String? = null,
    @SerializedName("allocate")
    val allocate: String? = null,
    @SerializedName("allocateUrl")
    val allocateUrl: String? = null,
)
