/*
 * Lists the billing periods Gson reads from JSON, with each constant's annotation and value
 * matching its name.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class PaymentPlanRemoteEntity(val value: String): Serializable {
    /**
     * NONE is a real constant sent as text, separate from an absent field, which leaves the
     * property null.
     */
    @SerializedName("NONE")
    NONE("NONE"),

    @SerializedName("MONTHLY")
    MONTHLY("MONTHLY"),

    @SerializedName("ANNUALLY")
    ANNUALLY("ANNUALLY"),

    @SerializedName("ONE_TIME")
    ONE_TIME("ONE_TIME"),
}
