/*
 * Gson model for one entry of a cycle-type lookup: a CycleType enum, a numeric code, and full and
 * short labels, each nullable and null when its JSON key is missing.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedCycleTypeLookupValueContract(
    @SerializedName("CycleType")
    val cycleType: CycleType? = null,
    @SerializedName("Code")
    val code: Int? = null,
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("ShortLabel")
    val shortLabel: String? = null
) {
    enum class CycleType(val value: String) {

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN"),

        @SerializedName("DAILY")
        DAILY("DAILY"),

        @SerializedName("WEEKLY")
        WEEKLY("WEEKLY")
    }
}
