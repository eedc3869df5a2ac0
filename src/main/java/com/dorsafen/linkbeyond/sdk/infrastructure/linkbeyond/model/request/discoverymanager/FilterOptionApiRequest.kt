/*
 * Gson request body that wraps one non-null UserAccessApiRequest under the JSON key
 * userAccessRequest.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.UserAccessApiRequest
import com.google.gson.annotations.SerializedName

data class FilterOptionApiRequest(
    @SerializedName("userAccessRequest")
    val userAccessRequest: UserAccessApiRequest
)
