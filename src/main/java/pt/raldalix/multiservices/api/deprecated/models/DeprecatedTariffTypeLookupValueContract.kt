/*
 * Describes one tariff-type lookup entry read by Gson: a tariff-type enum paired with an integer
 * code and long and short labels, each left null when its key is absent.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

data class DeprecatedTariffTypeLookupValueContract(

    @SerializedName("TariffType")
    val tariffType: TariffType? = null,
    @SerializedName("Code")
    val code: Int? = null,
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("ShortLabel")
    val shortLabel: String? = null

) {

    enum class TariffType(val value: String) {
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN"),
        @SerializedName("BI_HORARIO")
        BI_HORARIO("BI_HORARIO"),
        @SerializedName("TRI_HORARIO")
        TRI_HORARIO("TRI_HORARIO")
    }
}
