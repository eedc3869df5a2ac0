/*
 * Describes an operator as Gson reads it from JSON. Two values are always expected: a return app
 * and an error code. Everything else is optional: identifiers, a name, a publisher, a LAM block, a
 * roaming flag, and short and full user-token blocks. Each user-token block carries activation and
 * termination commands.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.operatorinfo

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.LamApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.UserTokenApiResponse
import com.google.gson.annotations.SerializedName

data class OperatorInfoApiResponse(
    // Required fields
    @SerializedName("returnApp") val returnApp: ReturnApp,
    @SerializedName("errorCode") val errorCode: ErrorCode,

    // Optional fields
    @SerializedName("id") val id: String? = null,
    @SerializedName("lam") val lam: LamApiResponse? = null,
    @SerializedName("masterId") val masterId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("publisher") val publisher: String? = null,
    @SerializedName("roaming") val roaming: Boolean? = null,
    @SerializedName("shortUserToken") val shortUserToken: UserTokenApiResponse? = null,
    @SerializedName("userToken") val userToken: UserTokenApiResponse? = null
)
