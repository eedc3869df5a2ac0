/*
 * Models one payment reference as Gson reads it: its number, validity flag, state, IBAN string,
 * and two enums for the payment type and the reference's association type.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName

/**
 * The suppression covers the nested enum entries None, Tag and TagAndVVM, whose mixed-case names
 * match their wire strings.
 */
@Suppress("EnumEntryName")
data class DeprecatedPaymentReferenceContract(
    @SerializedName("Number")
    val number: String? = null,

    @SerializedName("IsValid")
    val isValid: Boolean? = null,

    @SerializedName("State")
    val state: String? = null,

    @SerializedName("Iban")
    val iban: String? = null,

    @SerializedName("PaymentType")
    val paymentType: PaymentType? = null,

    @SerializedName("ReferenceAssociationType")
    val referenceAssociationType: ReferenceAssociationType? = null,
) {
    /**
     * Unlike Code, value is public here, so callers can read each entry's wire string; an
     * unrecognised string deserialises to null.
     */
    enum class PaymentType(val value: String) {
        @SerializedName("MB")
        MB("MB"),

        @SerializedName("DD")
        DD("DD"),

        @SerializedName("CC")
        CC("CC"),
    }

    enum class ReferenceAssociationType(val value: String) {
        @SerializedName("None")
        None("None"),

        @SerializedName("Tag")
        Tag("Tag"),

        @SerializedName("VVM")
        VVM("VVM"),

        @SerializedName("TagAndVVM")
        TagAndVVM("TagAndVVM"),
    }
}
