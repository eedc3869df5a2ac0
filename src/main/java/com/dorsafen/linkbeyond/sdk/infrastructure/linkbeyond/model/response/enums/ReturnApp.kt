/*
 * Lists the status names Gson can read from a response string, each wire value spelled like its
 * constant; the last eight repeat ErrorCode's first eight names.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums

import com.google.gson.annotations.SerializedName

/**
 * Unlike ErrorCode these constants carry no numeric code, and OK and NO_ERROR are distinct values.
 */
enum class ReturnApp {
    @SerializedName("OK")
    OK,
    @SerializedName("ERROR_APP_ID")
    ERROR_APP_ID,
    @SerializedName("ERROR_APP_VERSION")
    ERROR_APP_VERSION,
    @SerializedName("ERROR_APP_MERCHANT")
    ERROR_APP_MERCHANT,
    @SerializedName("ERROR_OTHER")
    ERROR_OTHER,
    @SerializedName("NO_ERROR")
    NO_ERROR,
    @SerializedName("ERROR_VERSION")
    ERROR_VERSION,
    @SerializedName("ERROR_INVALID")
    ERROR_INVALID,
    @SerializedName("ERROR_UNKNOWN")
    ERROR_UNKNOWN,
    @SerializedName("NO_RESPONSE")
    NO_RESPONSE,
    @SerializedName("UNKNOWN_TRANSACTION_ID")
    UNKNOWN_TRANSACTION_ID,
    @SerializedName("BAD_REQUEST")
    BAD_REQUEST,
    @SerializedName("ERROR_RESPONSE")
    ERROR_RESPONSE
}
