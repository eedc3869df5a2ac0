/*
 * Gson maps the JSON activation and termination objects onto two optional command fields, each
 * null when absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap

import com.google.gson.annotations.SerializedName

data class UserTokenApiResponse(
    @SerializedName("activation") val activationCommand: CommandApiResponse? = null,
    @SerializedName("termination") val terminationCommand: CommandApiResponse? = null
)
