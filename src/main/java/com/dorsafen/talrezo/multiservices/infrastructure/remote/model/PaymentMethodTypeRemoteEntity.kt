/*
 * Enumerates the payment method kinds Gson reads from JSON; each constant's JSON string, value and
 * name are the same text.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class PaymentMethodTypeRemoteEntity(
    val value: String
): Serializable {
    @SerializedName("CREDIT_CARD")
    CREDIT_CARD("CREDIT_CARD"),

    @SerializedName("DEBIT_CARD")
    DEBIT_CARD("DEBIT_CARD"),

    @SerializedName("DIRECT_DEBIT")
    DIRECT_DEBIT("DIRECT_DEBIT"),

    /**
     * OTHER applies only when the server sends the literal text OTHER; Gson turns unmatched text
     * into null instead.
     */
    @SerializedName("OTHER")
    OTHER("OTHER"),
}
