/*
 * Top-level Gson model of a discovery bootstrap response: an optional ReturnApp value plus an
 * optional offline section, read from the offline key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.google.gson.annotations.SerializedName

data class DiscoveryBootstrapApiResponse(
    @SerializedName("returnApp")
    val returnApp: ReturnApp? = null,
    @SerializedName("offline")
    val offlineBootstrap: OfflineBootstrapApiResponse? = null
)
