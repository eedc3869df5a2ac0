/*
 * Gives each error name that Gson reads from a response a numeric code: 200 for NO_ERROR, 204 for
 * NO_RESPONSE, 400 for request and data errors, and a shared unknown-error value for the rest.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums

import com.dorsafen.commons.core.domain.network.HTTP_UNKNOWN_ERROR
import com.dorsafen.commons.core.domain.network.HttpURLConnectionExtension
import com.google.gson.annotations.SerializedName

/**
 * Codes repeat, so a code cannot be mapped back to a single constant: 400 matches BAD_REQUEST and
 * six ERROR_ entries.
 */
enum class ErrorCode(val code: Int) {
    @SerializedName("NO_ERROR")
    NO_ERROR(200),
    /**
     * Five constants share this unknown-error value, so only the name tells them apart.
     */
    @SerializedName("ERROR_VERSION")
    ERROR_VERSION(HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR),
    @SerializedName("ERROR_INVALID")
    ERROR_INVALID(HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR),
    @SerializedName("ERROR_UNKNOWN")
    ERROR_UNKNOWN(HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR),
    @SerializedName("NO_RESPONSE")
    NO_RESPONSE(204),
    @SerializedName("UNKNOWN_TRANSACTION_ID")
    UNKNOWN_TRANSACTION_ID(HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR),
    @SerializedName("BAD_REQUEST")
    BAD_REQUEST(400),
    @SerializedName("ERROR_RESPONSE")
    ERROR_RESPONSE(HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR),
    @SerializedName("ERROR_MERCHANT")
    ERROR_MERCHANT(400),
    @SerializedName("ERROR_FENCE")
    ERROR_FENCE(400),
    @SerializedName("ERROR_OFFER")
    ERROR_OFFER(400),
    @SerializedName("ERROR_CARD")
    ERROR_CARD(400),
    @SerializedName("ERROR_MEMBER")
    ERROR_MEMBER(400),
    @SerializedName("ERROR_LABEL")
    ERROR_LABEL(400),
}
